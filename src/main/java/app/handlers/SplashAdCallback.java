/*
 * The completion listener for the splash screen's app-open ad. It resets
 * SplashScreenActivity.splashState to 0, starts MainActivity and finishes the splash, so Back does
 * not return to it.
 */
package app.handlers;

import android.content.Intent;

import com.dravebex.funnyface.editor.FunnyFace;
import com.dravebex.funnyface.editor.activity.MainActivity;
import com.dravebex.funnyface.editor.activity.SplashScreenActivity;

public final class SplashAdCallback implements FunnyFace.OnShowAdCompleteListener {
    public final SplashScreenActivity activity;

    public SplashAdCallback(SplashScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        SplashScreenActivity.splashState = 0;
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
