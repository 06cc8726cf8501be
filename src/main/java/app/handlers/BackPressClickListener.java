/*
 * A click handler that forwards any click to the share activity's back-press handling, so a view
 * acts as a back button.
 */
package app.handlers;

import android.view.View;

import com.dravebex.funnyface.editor.activity.ShareActivity;

public final class BackPressClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public BackPressClickListener(ShareActivity shareActivity) {
        this.activity = shareActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
