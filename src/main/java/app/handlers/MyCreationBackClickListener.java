/*
 * Sends a tap on the My Creations back button through the activity's OnBackPressedDispatcher, so
 * registered back callbacks handle it like the system back key.
 */
package app.handlers;

import android.view.View;

import androidx.activity.ComponentActivity;

import com.dravebex.funnyface.editor.activity.MyCreationActivity;

import kotlin.jvm.internal.Intrinsics;

// Component for back press button.
public final class MyCreationBackClickListener implements View.OnClickListener {
    public final MyCreationActivity activity;

    public MyCreationBackClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        ComponentActivity activity = this.activity;

        // Throws when the stored activity is null, naming it this$0.
        Intrinsics.checkNotNullParameter(activity, "this$0");

        activity.getOnBackPressedDispatcher().onBackPressed();
    }
}
