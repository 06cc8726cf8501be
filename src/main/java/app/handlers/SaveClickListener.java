/*
 * The save handler for the time-warp activity. For media type 1, it writes warpBitmap as a JPEG
 * into a folder under the public Pictures directory and stores the file's URI in imageUri. When
 * imageUri is set, it asks the media scanner to index that path. It then shows an interstitial
 * whose two outcomes both open the share screen. A write failure deletes the file and ends the
 * click before the scan and the ad.
 */
package app.handlers;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Environment;
import android.os.StrictMode;
import android.view.View;

import com.dravebex.funnyface.editor.activity.TimeWrapActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

public final class SaveClickListener implements View.OnClickListener {
    public final TimeWrapActivity activity;

    public SaveClickListener(TimeWrapActivity timeWrapActivity) {
        this.activity = timeWrapActivity;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        Intrinsics.checkNotNullExpressionValue(activity.getBinding().saveResultButton, "binding.saveResultButton");
        // Replaces the process-wide VM policy with one that enables no StrictMode checks.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        // For any other media type no file is written, and whatever imageUri already holds is
        // scanned and shared.
        if (activity.mediaType == 1) {
            Bitmap image = activity.warpBitmap;
            String outputPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).toString() + "/FunnyFace Wrap";
            File file = new File(outputPath);
            if (!file.exists()) {
                file.mkdirs();
            }
            // The number is 0 to 9999, for example Image-4821.jpg, so names can repeat. An
            // existing file with the same name is deleted and replaced.
            File file2 = new File(file, new StringBuilder("Image-").append(new Random().nextInt(10000)).append(".jpg").toString());
            if (file2.exists()) {
                file2.delete();
            }
            try (FileOutputStream fileOutputStream = new FileOutputStream(file2)) {
                Intrinsics.checkNotNull(image);
                // Writes a JPEG at quality 90. On a failure the partial file is removed and the
                // save stops there.
                image.compress(Bitmap.CompressFormat.JPEG, 90, fileOutputStream);
                fileOutputStream.flush();
                fileOutputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                file2.delete();
                return;
            }
            Uri fromFile = Uri.fromFile(file2);
            Intrinsics.checkNotNullExpressionValue(fromFile, "fromFile(file2)");
            // imageUri changes only after a complete write, so the scan and the share use the new
            // file.
            activity.imageUri = fromFile;
        }
        if (activity.imageUri != null) {
            Context applicationContext = activity.getApplicationContext();
            Uri imageUri = activity.imageUri;
            // The scan uses the URI's path with the JPEG MIME type. No completion listener is
            // passed, so the click does not wait for indexing.
            MediaScannerConnection.scanFile(applicationContext, new String[]{imageUri != null ? imageUri.getPath() : null}, new String[]{"image/jpeg"}, null);
        }
        // Both actions open ShareActivity, so the share screen follows whether the ad is
        // dismissed, fails to show or was never loaded.
        activity.showInterstitial(new ShareAfterSaveFirstAction(activity), new ShareAfterSaveSecondAction(activity));
    }
}
