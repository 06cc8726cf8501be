/*
 * Handles a tap on a photo whose thumbnail failed to load. It uses the same two branches as
 * ImageItemClickListener: an alert for a photo flagged corrupted, or selection of the photo
 * otherwise.
 */
package app.picker;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import app.selection.SelectionState;
import kotlin.jvm.internal.Intrinsics;

public final class ImageItemTapListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final int position;

    public ImageItemTapListener(ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ImageAdapter adapter = this.adapter;
        int pos = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // ImageLoadCallback sets the flag before attaching this listener, so a tap normally shows
        // the alert. The selection branch runs once a later successful load has cleared the flag.
        if(adapter.items.get(pos).corrupted) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            AlertDialog.Builder alert = builder;
            alert.setMessage("This image is corrupted. Please select another image.");
            OkDismissListener okb = new OkDismissListener();
            alert.setPositiveButton("Ok", okb);

            builder.show();
        } else {
            // Follows the same order as ImageItemClickListener: shared position first, then the
            // callback, then notifyDataSetChanged().
            SelectionState.selectedPosition = pos;
            adapter.listener.onImageSelected(adapter.items.get(pos).uri);
            adapter.notifyDataSetChanged();
        }
    }
}
