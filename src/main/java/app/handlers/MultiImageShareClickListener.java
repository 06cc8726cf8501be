package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.dravebex.funnyface.editor.activity.MyCreationActivity;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import ka.MediaItem;

// Handles sharing of multiple selected images with a share intent.
public final class MultiImageShareClickListener implements View.OnClickListener {
    public final MyCreationActivity activity;

    public MultiImageShareClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        MyCreationActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");

        // An empty selection only shows a toast; no intent is sent and selectionMode is not
        // touched.
        if (activity.getSelectedPictures().size() == 0) {
            Toast.makeText(activity, "Please Select Images", Toast.LENGTH_SHORT).show();
            return;
        }

        // selectionMode is false while the intent is built and started, then set to true. It ends
        // true whatever it was before, unless startActivity throws.
        activity.selectionMode = false;

        ArrayList<MediaItem> selectedItems = activity.getSelectedPictures();

        // Create an intent with action as ACTION_SEND_MULTIPLE
        Intent intent = new Intent();

        // to share more than one image
        intent.setAction(Intent.ACTION_SEND_MULTIPLE);

        // let the receiving app read the shared URIs
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        intent.putExtra(Intent.EXTRA_SUBJECT, "Here are some files.");
        intent.setType("image/*");

        // we need to create array list of uris
        ArrayList<Uri> uris = new ArrayList<>();

        // and add uris in this array list
        for (MediaItem item : selectedItems) {
            Intrinsics.checkNotNull(item);
            String path = item.path;
            Intrinsics.checkNotNull(path);
            File file = new File(path);

            file.toString();

            // The authority is the package name plus ".provider" and must match a declared
            // FileProvider, or the lookup fails. Each selected item must have a non-null path.
            Uri uri = FileProvider.getUriForFile(activity, activity.getApplicationContext().getPackageName() + ".provider", file);
            Intrinsics.checkNotNullExpressionValue(uri,
                    "getUriForFile(\n         …       file\n            )");

            uris.add(uri);

            uri.toString();
        }
        // passing array list
        intent.putParcelableArrayListExtra(
                Intent.EXTRA_STREAM,
                uris);

        // start the activity
        activity.startActivity(intent);

        activity.selectionMode = true;
    }
}
