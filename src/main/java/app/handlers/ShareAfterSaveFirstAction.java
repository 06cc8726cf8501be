/*
 * The action run after a save when the interstitial is dismissed. It puts funny_face_save =
 * time_wrap into a bundle and calls a on the activity's FirebaseAnalytics with that bundle and the
 * name funny_face. It then opens ShareActivity with the saved file's absolute path in the savedImg
 * extra.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dravebex.funnyface.editor.activity.ShareActivity;
import com.dravebex.funnyface.editor.activity.TimeWrapActivity;

import java.io.File;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ShareAfterSaveFirstAction extends Lambda implements Function0 {
    public final TimeWrapActivity activity;

    public ShareAfterSaveFirstAction(TimeWrapActivity timeWrapActivity) {
        super(0);
        this.activity = timeWrapActivity;
    }

    @Override
    public final Object invoke() {
        Bundle bundle = new Bundle();
        bundle.putString("funny_face_save", "time_wrap");
        FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
        // firebaseAnalytics must be set on the activity before a save. If it is null, the method
        // throws an uninitialized-property error and no share screen opens.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.a(bundle, "funny_face");
            Intent intent = new Intent(activity, ShareActivity.class);
            Uri imageUri = activity.imageUri;
            // imageUri must be set by this point; if it is null, new File(null) throws a
            // NullPointerException.
            intent.putExtra("savedImg", new File(imageUri != null ? imageUri.getPath() : null).getAbsolutePath());
            activity.startActivity(intent);
            // Function0 must return a value, so Unit.INSTANCE stands for no result.
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("firebaseAnalytics");
        throw null;
    }
}
