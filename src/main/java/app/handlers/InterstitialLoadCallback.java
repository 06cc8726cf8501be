/*
 * The load callback for AdActivity.loadInterstitial. Both outcomes clear the static load flag so
 * that a later call can start a new load. Only success fills the ad that showInterstitial uses.
 */
package app.handlers;

import java.util.Arrays;
import java.util.Locale;

import app.ads.LoadAdError;
import app.interstitial.InterstitialAd;
import app.interstitial.InterstitialAdLoadCallback;
import kotlin.jvm.internal.Intrinsics;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        AdActivity.adLoadInProgress = false;
        // With interstitialAd null, the next showInterstitial call takes its no-ad path and runs
        // onFailure.
        AdActivity.interstitialAd = null;
        Intrinsics.checkNotNullExpressionValue(String.format(Locale.ENGLISH, "domain: %s, code: %d, message: %s",
                Arrays.copyOf(new Object[]{loadAdError.domain, Integer.valueOf(loadAdError.code), loadAdError.message}, 3)),
                "format(locale, format, *args)");
    }

    @Override
    public final void onAdLoaded(Object ad) {
        // The cast assumes the delivered object is an InterstitialAd.
        InterstitialAd interstitialAd = (InterstitialAd) ad;
        AdActivity.adLoadInProgress = false;
        AdActivity.interstitialAd = interstitialAd;
    }
}
