/*
 * Passes a click in MyCreationActivity to PermissionRequester's storage-permission request,
 * together with a new ToggleSelectionAction bound to the activity.
 */
package app.handlers;

import android.view.View;

import com.dravebex.funnyface.editor.activity.MyCreationActivity;

import kotlin.jvm.internal.Intrinsics;
import app.ui.PermissionRequester;

// Hands MyCreationActivity's toggle-selection action to PermissionRequester.
public final class MyCreationActionClickListener implements View.OnClickListener {
    public final MyCreationActivity activity;

    public MyCreationActionClickListener(MyCreationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // ToggleSelectionAction is nested in MyCreationActivity and is built anew on each click
        // with the same activity.
        PermissionRequester.requestStoragePermission(activity, new MyCreationActivity.ToggleSelectionAction(activity));
    }
}
