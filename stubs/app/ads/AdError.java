package app.ads;

// Stand-in for the Google Mobile Ads AdError: code, message and domain of a failure.
public class AdError {
    public static final String DOMAIN = "app.ads";

    public final int code;
    public final String message;
    public final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    @Override
    public String toString() {
        return "domain: " + domain + ", code: " + code + ", message: " + message;
    }
}
