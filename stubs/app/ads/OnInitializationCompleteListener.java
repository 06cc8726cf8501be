package app.ads;

// Stand-in for the Google Mobile Ads OnInitializationCompleteListener.
public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
