/*
 * Gesture callbacks for RecyclerTouchListener's detector. A long press over an item reports that
 * item's adapter position to the owner's click listener, and a tap is marked handled so the owner
 * can report a click.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class GestureListener extends GestureDetector.SimpleOnGestureListener {
    public final RecyclerView recyclerView;
    public final RecyclerTouchListener owner;

    public GestureListener(RecyclerView recyclerView, RecyclerTouchListener recyclerTouchListener) {
        this.recyclerView = recyclerView;
        this.owner = recyclerTouchListener;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // A long press over empty space, or with no listener set, is ignored.
        View childView = this.recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (childView != null) {
            RecyclerTouchListener.ItemClickListener itemClickListener = this.owner.listener;
            if (itemClickListener != null) {
                RecyclerView.ViewHolder childViewHolder = this.recyclerView.getChildViewHolder(childView);
                // Same NO_POSITION rule as in onInterceptTouchEvent.
                int position = RecyclerView.NO_POSITION;
                if (childViewHolder != null) {
                    position = childViewHolder.getAbsoluteAdapterPosition();
                }
                itemClickListener.onItemLongClick(position);
            }
        }
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        // Returning true makes the detector's onTouchEvent return true for the lifting event of a
        // tap, which is what RecyclerTouchListener checks before calling onItemClick.
        return true;
    }
}
