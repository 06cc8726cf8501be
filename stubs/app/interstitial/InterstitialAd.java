package app.interstitial;

import android.content.Context;

import app.ads.AdError;
import app.ads.LoadAdError;
import app.ads.NativeAdRequest;
import app.fullscreen.FullScreenAd;

// Stand-in for the Google Mobile Ads InterstitialAd: a load is answered "no ad"; an ad exists only
// where a test makes one.
public class InterstitialAd extends FullScreenAd {

    public InterstitialAd() {
        super();
    }

    public InterstitialAd(AdError showError) {
        super(showError);
    }

    public static void load(Context context, String adUnitId, NativeAdRequest request,
                            InterstitialAdLoadCallback callback) {
        LoadAdError.answerNoAd(callback);
    }
}
