/*
 * Handles a tap on a photo whose thumbnail loaded. A photo flagged corrupted gets an alert whose
 * Ok button only dismisses it; any other photo becomes the shared selection.
 */
package app.picker;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import app.selection.SelectionState;
import kotlin.jvm.internal.Intrinsics;

public final class ImageItemClickListener implements View.OnClickListener {
    public final ImageAdapter adapter;
    public final int position;

    public ImageItemClickListener(ImageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        ImageAdapter adapter = this.adapter;
        int position = this.position;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // The flag is read at tap time because a later failed load of the same photo can set it
        // after this listener was attached.
        if (adapter.items.get(position).corrupted) {
            AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
            AlertDialog.Builder oneOption = builder;
            oneOption.setMessage("This image is corrupted. Please select another image.");
            OkDismissListener okListener = new OkDismissListener();
            oneOption.setPositiveButton("Ok", okListener);
            builder.show();
        } else {
            // The shared position is set before the callback and notifyDataSetChanged(), so anything they run sees
            // the new selection.
            SelectionState.selectedPosition = position;
            adapter.listener.onImageSelected(adapter.items.get(position).uri);
            adapter.notifyDataSetChanged();
        }

    }
}
