/*
 * On click, closes OffLineAdActivity and starts MainActivity with an explicit intent, asking for
 * no transition animations.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.dravebex.funnyface.editor.activity.MainActivity;
import com.dravebex.funnyface.editor.activity.OffLineAdActivity;

import kotlin.jvm.internal.Intrinsics;

// Handles the action of moving from the OffLineAdActivity to the MainActivity.
public final class OffLineAdToMainClickListener implements View.OnClickListener {
    public final OffLineAdActivity activity;

    public OffLineAdToMainClickListener(OffLineAdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        OffLineAdActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Zero animation resources are passed both before and after finish; MainActivity is then
        // started from the activity that is already finishing.
        activity.overridePendingTransition(0, 0);
        activity.finish();
        activity.overridePendingTransition(0, 0);
        // The intent carries no extras or flags, so MainActivity receives no data from the ad
        // screen.
        Intent intent = new Intent(activity, MainActivity.class);
        activity.startActivity(intent);
    }
}
