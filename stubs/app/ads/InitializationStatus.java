package app.ads;

// Stand-in for the Google Mobile Ads InitializationStatus. No mediation adapters exist here, so it
// holds nothing.
public final class InitializationStatus {
}
