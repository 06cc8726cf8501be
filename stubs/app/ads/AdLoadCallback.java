package app.ads;

// Stand-in for the Google Mobile Ads AdLoadCallback: told of the loaded ad or of the load error.
public abstract class AdLoadCallback {

    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}
