package app.interstitial;

import app.ads.AdLoadCallback;

// Stand-in for the Google Mobile Ads InterstitialAdLoadCallback.
public abstract class InterstitialAdLoadCallback extends AdLoadCallback {
}
