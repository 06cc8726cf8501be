/*
 * Deletes MyCreationActivity's selected pictures once the confirmation dialog is accepted. For
 * each item it looks up the MediaStore id by file path, builds an images content URI from that id,
 * and tries to delete the file directly, folding each result into the activity's deleted flag. If
 * every existing file was removed, it clears the selection and the lists and restarts the activity
 * without animation. Otherwise, on SDK 30 or above, it launches a system delete request for the
 * URIs the app cannot write, and the outcome comes back to the activity under REQUEST_CODE.
 */
package app.handlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;

import com.dravebex.funnyface.editor.activity.MyCreationActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import ka.MediaItem;

// Deletes selected images from the storage.
public final class DeleteImagesClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final MyCreationActivity activity;

    public DeleteImagesClickListener(AlertDialog dialog, MyCreationActivity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        Dialog dialog = this.dialog;
        MyCreationActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // The dialog is closed before any work starts, so it is gone even if a lookup or a
        // deletion throws.
        dialog.dismiss();

        ArrayList<MediaItem> selectedItems = activity.getSelectedPictures();
        ArrayList<Uri> uris = new ArrayList<>();

        // Set to true on every click so an earlier failed attempt does not carry over; each direct
        // deletion below is then ANDed into it.
        activity.deleted = true;
        // get all uris of selected images
        for (MediaItem item : selectedItems) {
            Intrinsics.checkNotNull(item);
            String path = item.path;
            Intrinsics.checkNotNull(path);
            File file = new File(path);

            Objects.toString(Uri.fromFile(file));
            // look up the media store id of the selected file
            String itemPath = item.path;
            Intrinsics.checkNotNull(itemPath);
            File tempFile = new File(itemPath);
            String absolutePath = tempFile.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(absolutePath,
                    "tempFile.absolutePath");
            ContentResolver contentResolver = activity.getContentResolver();
            Uri filesUri = MediaStore.Files.getContentUri("external");
            String[] strArray = new String[]{absolutePath};
            String[] projection = new String[]{"_id"};
            // The files table is matched on the _data path column against the absolute path, and
            // only _id is fetched.
            Cursor cursor = contentResolver.query(filesUri, projection,
                    "_data=?", strArray, null);

            // Stays 0 when the cursor is null or has no rows, so the URI then ends in id 0; with
            // several matching rows, the last row's id wins.
            long mediaID = 0L;
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String mediaIdString = cursor.getString(cursor.getColumnIndex("_id"));
                    Intrinsics.checkNotNullExpressionValue(mediaIdString,
                            "cursor.getString(idIndex)");
                    mediaID = Long.parseLong(mediaIdString);
                }
                cursor.close();
            }

            Uri contentUri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.getContentUri("external"),
                    mediaID);
            Intrinsics.checkNotNullExpressionValue(contentUri,
                    "withAppendedId(\n        …    mediaID\n            )");

            uris.add(contentUri);

            // A path that no longer exists on disk leaves the flag untouched, so a file that is
            // already gone counts as deleted.
            if (file.exists()) {
                // deleted stays true only while every file that existed was deleted.
                activity.deleted &= file.delete();
            }
        }

        // When the files could not be deleted directly, ask for a delete request on SDK 30 or above
        if (!activity.deleted) {
            // Below SDK 30 a failed direct deletion ends here, with no system request and no
            // refresh.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ContentResolver contentResolver = activity.getContentResolver();

                // Keep the URIs this app has no write permission for
                ArrayList<Uri> deniedUris = new ArrayList<>();
                Iterator iterator = uris.iterator();

                while (iterator.hasNext()) {
                    Uri uri = (Uri) iterator.next();

                    // Cleared only when checkUriPermission reports PERMISSION_GRANTED for write
                    // access under the current calling pid and uid; every other URI goes to the
                    // request list.
                    boolean notGranted = true;
                    if (activity.checkUriPermission(uri, Binder.getCallingPid(), Binder.getCallingUid(),
                            Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                            == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                        notGranted = false;
                    }

                    if (notGranted) {
                        deniedUris.add(uri);
                    }
                }

                // createDeleteRequest covers only the denied URIs, and the resulting intent sender
                // is launched just below.
                PendingIntent pendingIntent = MediaStore.createDeleteRequest(contentResolver,
                        deniedUris);
                Intrinsics.checkNotNullExpressionValue(pendingIntent,
                        "createDeleteRequest(cont…ISSION_GRANTED\n        })");

                // request for delete
                try {
                    activity.startIntentSenderForResult(pendingIntent.getIntentSender(),
                            activity.REQUEST_CODE, null, 0, 0, 0);
                } catch (android.content.IntentSender.SendIntentException e) {
                    // A SendIntentException propagates out of onClick wrapped in a
                    // RuntimeException.
                    throw new RuntimeException(e);
                }
            }
        } else {
            activity.selectionMode = false;
            // Both the selected list and the full picture list are emptied before createList runs,
            // so it starts from empty lists.
            activity.getSelectedPictures().clear();

            activity.getAllpictures().clear();

            activity.createList();

            // The activity finishes and starts its own intent again with zero transition
            // animations, which reloads the screen in place.
            activity.finish();
            activity.overridePendingTransition(0, 0);
            activity.startActivity(activity.getIntent());
            activity.overridePendingTransition(0, 0);
        }
    }
}
