/*
 * The full-screen callback that AdActivity.showInterstitial attaches. It keeps adShowing current
 * and routes the dismiss and show-failure outcomes to the two actions the caller supplied.
 */
package app.handlers;

import app.ads.AdError;
import app.fullscreen.FullScreenContentCallback;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InterstitialShowCallback extends FullScreenContentCallback {
    public final Function0<Unit> onComplete;
    public final AdActivity activity;
    public final Function0<Unit> onFailure;

    public InterstitialShowCallback(Function0<Unit> onComplete, AdActivity activity, Function0<Unit> onFailure) {
        this.onComplete = onComplete;
        this.activity = activity;
        this.onFailure = onFailure;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {
        // onComplete runs first. The used ad is then cleared so it is not shown twice, and a
        // replacement load starts.
        onComplete.invoke();
        AdActivity.adShowing = false;
        AdActivity.interstitialAd = null;
        activity.loadInterstitial();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // The failed ad is dropped, but no reload starts here. The next showInterstitial call does
        // that when a network is connected.
        AdActivity.interstitialAd = null;
        onFailure.invoke();
        AdActivity.adShowing = false;
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        AdActivity.adShowing = true;
    }
}
