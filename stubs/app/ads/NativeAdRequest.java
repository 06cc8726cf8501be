package app.ads;

// Stand-in for the Google Mobile Ads ad request (AdRequest and its Builder). Plain: it carries nothing.
public final class NativeAdRequest {

    public NativeAdRequest(NativeAdRequestBuilder builder) {
    }

    public static final class NativeAdRequestBuilder {
    }
}
