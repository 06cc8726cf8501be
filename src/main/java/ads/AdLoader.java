/*
 * Both loaders call onLoading at once, then start an asynchronous load with a default request and
 * an ad unit id from string resources. The callback object carries the activity, the container and
 * the two outcome callbacks. On success, the native path shows the ad's headline and stores the ad
 * in the static AdActivity.adHolder, while the banner path adds the loaded view full width. On
 * failure, both empty the container first. When the activity is finishing or destroyed as the ad
 * arrives, neither onLoaded nor onFailed runs.
 */
package ads;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dravebex.funnyface.editor.R;

import app.ads.AdLoadCallback;
import app.ads.AdView;
import app.ads.LoadAdError;
import app.ads.NativeAdRequest;
import app.handlers.AdActivity;
import app.nativead.NativeAdData;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Loads the native ad of the main screen and the banner of the time-warp screen. Each load runs
 * onLoading first, then onLoaded when an ad arrives or onFailed when none does.
 */
public final class AdLoader {

    /**
     * Only the static loaders are meant to be used; no instance is created.
     */
    private AdLoader() {
    }

    /**
     * onLoading runs before the request starts, so the caller can show a loading state; the
     * outcome comes later through NativeAdCallback.
     */
    public static void loadNativeAd(Activity activity, FrameLayout frame, Function0<Unit> onFailed,
                                    Function0<Unit> onLoaded, Function0<Unit> onLoading) {
        onLoading.invoke();
        // The request comes from an unconfigured builder, so it carries only its defaults.
        NativeAdData.load(activity, activity.getString(R.string.native_ad_id),
                new NativeAdRequest(new NativeAdRequest.NativeAdRequestBuilder()),
                new NativeAdCallback(activity, frame, onFailed, onLoaded));
    }

    /**
     * Same order as loadNativeAd, but the loaded object is an AdView handed to BannerCallback.
     */
    public static void loadAdaptiveBanner(Activity activity, ViewGroup adView, Function0<Unit> onFailed,
                                          Function0<Unit> onLoaded, Function0<Unit> onLoading) {
        onLoading.invoke();
        AdView.load(activity, activity.getString(R.string.banner_ad_id),
                new NativeAdRequest(new NativeAdRequest.NativeAdRequestBuilder()),
                new BannerCallback(activity, adView, onFailed, onLoaded));
    }

    /** Puts a loaded native ad into the frame and keeps it in AdActivity.adHolder. */
    public static final class NativeAdCallback extends AdLoadCallback {
        /**
         * Kept so that onAdLoaded can check whether the screen is still alive when the ad arrives.
         */
        public final Activity activity;
        public final FrameLayout frame;
        public final Function0<Unit> onFailed;
        public final Function0<Unit> onLoaded;

        public NativeAdCallback(Activity activity, FrameLayout frame, Function0<Unit> onFailed,
                                Function0<Unit> onLoaded) {
            this.activity = activity;
            this.frame = frame;
            this.onFailed = onFailed;
            this.onLoaded = onLoaded;
        }

        @Override
        public void onAdLoaded(Object ad) {
            NativeAdData nativeAd = (NativeAdData) ad;
            // An ad that arrives after the screen is gone is destroyed at once.
            if (activity.isDestroyed() || activity.isFinishing()) {
                nativeAd.a();
                return;
            }
            // The holder is static and shared by every screen, so a() is called on the ad it held
            // before the new one takes its place; one native ad is held at a time.
            if (AdActivity.adHolder != null) {
                AdActivity.adHolder.a();
            }
            AdActivity.adHolder = nativeAd;
            // Only the headline is shown, in a plain TextView.
            TextView headline = new TextView(activity);
            headline.setText(nativeAd.getHeadline());
            // Clearing first keeps repeated loads from stacking headlines in the frame.
            frame.removeAllViews();
            frame.addView(headline);
            onLoaded.invoke();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            // A failed reload also removes a headline shown earlier, while AdActivity.adHolder
            // keeps its ad.
            frame.removeAllViews();
            onFailed.invoke();
        }
    }

    /** Puts a loaded banner into the ad view, as wide as the view (adaptive). */
    public static final class BannerCallback extends AdLoadCallback {
        public final Activity activity;
        public final ViewGroup adView;
        public final Function0<Unit> onFailed;
        public final Function0<Unit> onLoaded;

        public BannerCallback(Activity activity, ViewGroup adView, Function0<Unit> onFailed,
                              Function0<Unit> onLoaded) {
            this.activity = activity;
            this.adView = adView;
            this.onFailed = onFailed;
            this.onLoaded = onLoaded;
        }

        @Override
        public void onAdLoaded(Object ad) {
            // Unlike the native path, the late banner is neither stored nor passed on; the method
            // just returns.
            if (activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
            adView.removeAllViews();
            // MATCH_PARENT spans the container's width and WRAP_CONTENT lets the banner set its
            // height; the cast expects the load to deliver an AdView.
            adView.addView((AdView) ad, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            onLoaded.invoke();
        }

        @Override
        public void onAdFailedToLoad(LoadAdError loadAdError) {
            adView.removeAllViews();
            onFailed.invoke();
        }
    }
}
