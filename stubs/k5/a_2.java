package k5;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.ads.AdError;
import app.ads.LoadAdError;
import app.ads.NativeAdRequest;
import app.fullscreen.FullScreenAd;
import app.fullscreen.FullScreenContentCallback;

// Stand-in for the Google Mobile Ads AppOpenAd: b() loads (answered "no ad" on the main thread),
// c() sets the FullScreenContentCallback, d() shows. An ad exists only where a test makes one.
public class a_2 extends FullScreenAd {

    public a_2() {
        super();
    }

    public a_2(AdError showError) {
        super(showError);
    }

    public static void b(Context context, String adUnitId, NativeAdRequest request, a_3 callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.b(LoadAdError.noFill()));
    }

    public void c(FullScreenContentCallback callback) {
        setFullScreenContentCallback(callback);
    }

    public void d(Activity activity) {
        show(activity);
    }

    // Stand-in for AppOpenAd.AppOpenAdLoadCallback: c(ad) on load, b(error) on failure.
    public abstract static class a_3 {

        public void c(Object ad) {
        }

        public void b(LoadAdError loadAdError) {
        }
    }
}
