package app.fullscreen;

import app.ads.AdError;

// Stand-in for the Google Mobile Ads FullScreenContentCallback.
public abstract class FullScreenContentCallback {

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(AdError adError) {
    }

    public void onAdShowedFullScreenContent() {
    }
}
