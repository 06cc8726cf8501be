/*
 * The splash screen countdown. When it runs out, it shows the app-open ad through the
 * application's ad manager if the application is a FunnyFace; otherwise it goes straight to
 * MainActivity. Either way the app ends on MainActivity once the ad flow reports completion.
 */
package app.handlers;

import android.app.Application;
import android.content.Intent;
import android.os.CountDownTimer;

import com.dravebex.funnyface.editor.FunnyFace;
import com.dravebex.funnyface.editor.activity.MainActivity;
import com.dravebex.funnyface.editor.activity.SplashScreenActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SplashCountdownTimer extends CountDownTimer {
    public final SplashScreenActivity activity;

    public SplashCountdownTimer(SplashScreenActivity splashScreenActivity, long millisInFuture) {
        // Ticks fire once per second but onTick is empty, so only the total duration matters.
        super(millisInFuture, 1000);
        activity = splashScreenActivity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        Application application = activity.getApplication();
        FunnyFace funnyFace = application instanceof FunnyFace ? (FunnyFace) application : null;
        if (funnyFace != null) {
            // This callback performs the same reset-and-navigate steps as the fallback branch
            // below.
            SplashAdCallback callback = new SplashAdCallback(activity);
            Intrinsics.checkNotNullParameter(activity, "activity");
            FunnyFace.AppOpenAdManager appOpenAdManager = funnyFace.appOpenAdManager;
            // appOpenAdManager must be set on the application before the timer ends. If it is
            // null, this throws an uninitialized-property error instead of navigating.
            if (appOpenAdManager != null) {
                appOpenAdManager.showAdIfAvailable(activity, callback);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("appOpenAdManager");
                throw null;
            }
        } else {
            // The same steps as SplashAdCallback.onComplete, taken when the application is not a
            // FunnyFace.
            SplashScreenActivity.splashState = 0;
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }
}
