/*
 * A click handler that hides the time-warp activity's hint and then resets its UI, in that order.
 * It ignores which view was clicked and holds no state beyond the activity.
 */
package app.handlers;

import android.view.View;

import com.dravebex.funnyface.editor.activity.TimeWrapActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResetClickListener implements View.OnClickListener {
    public final TimeWrapActivity activity;

    public ResetClickListener(TimeWrapActivity timeWrapActivity) {
        this.activity = timeWrapActivity;
    }

    @Override
    public final void onClick(View v) {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        activity.hideHint();
        activity.resetUi();
    }
}
