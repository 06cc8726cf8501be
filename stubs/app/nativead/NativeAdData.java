package app.nativead;

import android.content.Context;

import app.ads.AdLoadCallback;
import app.ads.LoadAdError;
import app.ads.NativeAdRequest;

// Stand-in for the Google Mobile Ads NativeAd: a load is answered "no ad"; an ad exists only where a
// test makes one. a() destroys it.
public class NativeAdData {
    private final String headline;
    private boolean destroyed;

    public NativeAdData(String headline) {
        this.headline = headline;
    }

    public String getHeadline() {
        return headline;
    }

    public void a() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public static void load(Context context, String adUnitId, NativeAdRequest request, AdLoadCallback callback) {
        LoadAdError.answerNoAd(callback);
    }
}
