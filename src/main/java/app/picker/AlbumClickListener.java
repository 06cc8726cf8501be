/*
 * Forwards a tap on an album row to the adapter's listener with that album's name and the position
 * captured at bind time.
 */
package app.picker;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class AlbumClickListener implements View.OnClickListener {
    public final AlbumAdapter albumAdapter;
    public final int position;

    public AlbumClickListener(AlbumAdapter albumAdapter, int position) {
        this.albumAdapter = albumAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        AlbumAdapter albumAdapter = this.albumAdapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(albumAdapter, "this$0");
        // Any exception, such as an out-of-range position after the list shrank, is printed and
        // the tap is ignored.
        try {
            albumAdapter.listener.onItemClick(albumAdapter.albums.get(position).name, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
