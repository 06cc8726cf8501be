/*
 * A click handler that closes its dialog and then queues a FaceSurfaceTask for the face activity
 * onto the activity's GL surface view.
 */
package app.handlers;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.dravebex.funnyface.editor.activity.FaceActivity;

import org.wysaid.view.ImageGLSurfaceView;

import kotlin.jvm.internal.Intrinsics;
import app.tasks.FaceSurfaceTask;

public final class DismissAndQueueClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final FaceActivity activity;

    public DismissAndQueueClickListener(AlertDialog alertDialog, FaceActivity faceActivity) {
        this.dialog = alertDialog;
        this.activity = faceActivity;
    }

    @Override
    public final void onClick(View v) {
        Dialog dialog = this.dialog;
        FaceActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");

        // The dialog is dismissed before the work is queued, so it is closed whatever the queued
        // task does.
        dialog.dismiss();

        ImageGLSurfaceView glView = activity.glSurfaceView;
        // glSurfaceView must be set before the click, or this check throws.
        Intrinsics.checkNotNull(glView);
        FaceSurfaceTask runnable = new FaceSurfaceTask(activity);
        // The view and the task are passed to a_2. queueEvent then runs that runnable on the
        // renderer's thread, not on the UI thread.
        glView.queueEvent(new org.wysaid.view.a_2(glView, runnable));
    }
}
