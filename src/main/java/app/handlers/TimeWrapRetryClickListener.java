/*
 * A click handler that hides the time-warp hint and restarts the warp with argument 2, where
 * ModeClickListener passes 1.
 */
package app.handlers;

import android.view.View;

import com.dravebex.funnyface.editor.activity.TimeWrapActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TimeWrapRetryClickListener implements View.OnClickListener {
    public final TimeWrapActivity activity;

    public TimeWrapRetryClickListener(TimeWrapActivity timeWrapActivity) {
        this.activity = timeWrapActivity;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        try {
            // startWarp may throw InterruptedException without declaring it.
            if (false) {
                throw (InterruptedException) null;
            }
            activity.hideHint();
            activity.startWarp(2);
        } catch (InterruptedException e) {
            // An InterruptedException from startWarp is printed and not rethrown, so the handler
            // returns normally.
            e.printStackTrace();
        }
    }
}
