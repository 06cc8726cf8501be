/*
 * On click, finishes ShareActivity and starts OffLineAdActivity from it with a new explicit
 * intent.
 */
package app.handlers;

import android.content.Intent;
import android.view.View;

import com.dravebex.funnyface.editor.activity.OffLineAdActivity;
import com.dravebex.funnyface.editor.activity.ShareActivity;

import kotlin.jvm.internal.Intrinsics;

// Leaves ShareActivity for OffLineAdActivity without transition animations.
public final class ShareToOffLineAdClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public ShareToOffLineAdClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View it) {
        ShareActivity activity = this.activity;

        Intrinsics.checkNotNullParameter(activity, "this$0");
        // overridePendingTransition(0, 0) is called both before and after finish, each time with
        // no animation resources.
        activity.overridePendingTransition(0, 0);
        activity.finish();
        activity.overridePendingTransition(0, 0);
        // The intent carries no extras, so OffLineAdActivity gets no data from the share screen.
        Intent intent = new Intent(activity, OffLineAdActivity.class);
        activity.startActivity(intent);
    }
}
