/*
 * Shares one image from ShareActivity. The stored file URI is turned into a FileProvider content
 * URI and sent in an ACTION_SEND intent of type image/jpeg through a system chooser.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.dravebex.funnyface.editor.activity.ShareActivity;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

// Onclick Listener for Share Action of Image.
public final class ShareImageClickListener implements View.OnClickListener {
    public final ShareActivity activity;
    public final Uri imageUri;

    public ShareImageClickListener(ShareActivity activity, Uri imageUri) {
        this.activity = activity;
        this.imageUri = imageUri;
    }

    @Override
    public void onClick(View it) {
        ShareActivity activity = this.activity;
        Uri imageUri = this.imageUri;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNull(imageUri);
        // Only the path of imageUri is used; getUriForFile throws IllegalArgumentException if that
        // file lies outside the provider's configured paths, and nothing here catches it.
        File file = new File(imageUri.getPath());
        // The authority is built from the package name, as the declared FileProvider's is.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
        Intrinsics.checkNotNullExpressionValue(uri,
                "getUriForFile(\n         …imagePath.path)\n        )");

        Intent i = new Intent();
        i.setAction(Intent.ACTION_SEND);
        // The read grant lets the app chosen from the chooser open the content URI.
        i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        i.putExtra(Intent.EXTRA_STREAM, uri);
        i.setType("image/jpeg");
        activity.startActivity(Intent.createChooser(i, "Share Image Using"));
    }
}
