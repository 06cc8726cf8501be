/*
 * Opens the store listing of a curve-text app from OffLineAdActivity, first logging a
 * "funny_face_click" event to Firebase Analytics with a bundle that tags the offline ad as
 * "curve_text". Any exception from the logging or from starting the VIEW intent, such as no app
 * being able to handle the link, is caught, reported with a long toast and printed.
 */
package app.handlers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.dravebex.funnyface.editor.activity.OffLineAdActivity;

import kotlin.jvm.internal.Intrinsics;

// Handles the action for the `Curve Text` ad in the `OffLineAdActivity` class.
public final class CurveTextAdClickListener implements View.OnClickListener {
    public final OffLineAdActivity activity;

    public CurveTextAdClickListener(OffLineAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        OffLineAdActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            Bundle bundle = new Bundle();
            bundle.putString("funny_face_off_lineAd", "curve_text");

            FirebaseAnalytics firebaseAnalytics = activity.firebaseAnalytics;
            // An unset analytics field raises Kotlin's uninitialized-property exception, which is
            // a RuntimeException, so the catch below turns it into the toast and no store page
            // opens.
            if (firebaseAnalytics == null) {
                Intrinsics.throwUninitializedPropertyAccessException("analytics");
                throw null;
            }
            firebaseAnalytics.a(bundle, "funny_face_click");

            // The listing is opened through a generic VIEW intent, so whichever installed app
            // handles that https link receives it.
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/details?id=com.tools.text.curvetextonphoto")));
        } catch (Exception exp) {
            Toast.makeText(activity.getApplicationContext(), "Unable to Connect Try Again...",
                    Toast.LENGTH_LONG).show();
            exp.printStackTrace();
        }
    }
}
