/*
 * Item touch listener that turns gestures over a RecyclerView's children into click callbacks.
 * Each intercepted event over a child goes to a GestureDetector driven by GestureListener. When
 * the detector reports a completed tap, onItemClick gets the child view and its adapter position,
 * while long presses reach onItemLongClick through GestureListener reading the listener field.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dravebex.funnyface.editor.activity.MyCreationActivity;

import kotlin.jvm.internal.Intrinsics;

public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public final GestureDetector gestureDetector;
    /**
     * May be null; the tap and long-press paths then do nothing.
     */
    public final ItemClickListener listener;

    public interface ItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(int position);
    }

    public RecyclerTouchListener(MyCreationActivity myCreationActivity, RecyclerView recyclerView, ItemClickListener pictureClickListener) {
        this.listener = pictureClickListener;
        // GestureListener gets this instance so it can read listener later; the activity only
        // serves as the detector's context.
        this.gestureDetector = new GestureDetector(myCreationActivity, new GestureListener(recyclerView, this));
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "e");
        View childView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Conditions are checked left to right, so events over empty space or with no listener
        // never reach the detector.
        if (!(childView == null || this.listener == null || !this.gestureDetector.onTouchEvent(motionEvent))) {
            ItemClickListener itemClickListener = this.listener;
            RecyclerView.ViewHolder childViewHolder = recyclerView.getChildViewHolder(childView);
            // Position stays NO_POSITION when the view has no holder.
            // getAbsoluteAdapterPosition can also give NO_POSITION, so listeners must check for it.
            int position = RecyclerView.NO_POSITION;
            if (childViewHolder != null) {
                position = childViewHolder.getAbsoluteAdapterPosition();
            }
            itemClickListener.onItemClick(childView, position);
        }
        // Always false, so the RecyclerView never routes the gesture to onTouchEvent, and
        // scrolling and child touches keep working.
        return false;
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }

    @Override
    public final void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(recyclerView, "view");
        Intrinsics.checkNotNullParameter(motionEvent, "motionEvent");
    }
}
