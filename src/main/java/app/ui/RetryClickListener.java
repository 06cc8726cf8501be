/*
 * Click handler that marks a captured item selected, resets its adapter, then reports the captured
 * position to the adapter's position listener.
 */
package app.ui;

import android.view.View;

import ka.MediaItem;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final MediaItem state;
    public final ItemAdapter owner;
    public final int position;

    public RetryClickListener(MediaItem mediaItem, ItemAdapter itemAdapter, int position) {
        this.state = mediaItem;
        this.owner = itemAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        MediaItem mediaItem = this.state;
        ItemAdapter itemAdapter = this.owner;
        int position = this.position;
        Intrinsics.checkNotNullParameter(itemAdapter, "this$0");
        // Set before reset() and before the listener runs, so both run after the flag is already
        // true.
        mediaItem.selected = true;
        itemAdapter.reset();
        itemAdapter.positionListener.onPositionSelected(position);
    }
}
