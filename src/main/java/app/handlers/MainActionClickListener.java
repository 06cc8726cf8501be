/*
 * Passes a click in MainActivity to PermissionRequester's storage-permission request, together
 * with a new OpenCreationsAction bound to the activity.
 */
package app.handlers;

import android.view.View;

import com.dravebex.funnyface.editor.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;
import app.ui.PermissionRequester;
import com.dravebex.funnyface.editor.activity.OpenCreationsAction;

// Hands MainActivity's open-creations action to PermissionRequester.
public final class MainActionClickListener implements View.OnClickListener {
    public final MainActivity activity;

    public MainActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // A fresh action object is built on every click, each one holding the same activity.
        PermissionRequester.requestStoragePermission(activity, new OpenCreationsAction(activity));
    }
}
