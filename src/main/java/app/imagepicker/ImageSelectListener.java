/*
 * Receives a tapped photo's Uri from ImageAdapter. When the Uri's text is non-empty, it shows the
 * done view and stores the Uri as the activity's path, which the crop click later reads. An empty
 * Uri hides the done view and shows a toast instead.
 */
package app.imagepicker;

import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.image.picker.activity.ImagePickerActivity;

import app.picker.ImageAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class ImageSelectListener implements ImageAdapter.OnImageSelectedListener {

    public final ImagePickerActivity activity;

    @Override
    public final void onImageSelected(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        CharSequence uriText = uri.toString();
        Intrinsics.checkNotNullExpressionValue(uriText, "uri.toString()");
        boolean hasUri;
        // Emptiness is judged on the string form only, so a Uri whose toString is empty counts as
        // no selection.
        if (uriText.length() > 0) {
            hasUri = true;
        } else {
            hasUri = false;
        }

        if (!hasUri) {
            this.activity.getBinding().doneView.setVisibility(View.INVISIBLE);
            Toast.makeText(this.activity, "Please Select Image", Toast.LENGTH_SHORT).show();
        } else {
            this.activity.getBinding().doneView.setVisibility(View.VISIBLE);
            this.activity.path = uri;
        }
    }

    public ImageSelectListener(ImagePickerActivity activity) {
        this.activity = activity;
    }
}
