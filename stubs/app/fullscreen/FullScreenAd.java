package app.fullscreen;

import android.app.Activity;

import app.ads.AdError;

// Stand-in for what the Google Mobile Ads full-screen ads (interstitial, app open) share: an ad a
// test makes. show() runs the FullScreenContentCallback as the SDK does: shown, and dismissed when
// the user closes it (dismiss()); an ad made with a show error, or shown a second time, fails.
public class FullScreenAd {
    private final AdError showError;
    private FullScreenContentCallback callback;
    private boolean shown;
    private boolean showing;

    public FullScreenAd() {
        this(null);
    }

    public FullScreenAd(AdError showError) {
        this.showError = showError;
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity) {
        AdError error = showError;
        if (error == null && shown) {
            error = new AdError(1, "The ad has already been shown.", AdError.DOMAIN);
        }
        if (error != null) {
            if (callback != null) {
                callback.onAdFailedToShowFullScreenContent(error);
            }
            return;
        }
        shown = true;
        showing = true;
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
    }

    public boolean isShowing() {
        return showing;
    }

    /** The user closes the ad. */
    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
