package app.ads;

import android.os.Handler;
import android.os.Looper;

// Stand-in for the Google Mobile Ads LoadAdError. The stand-in serves no ad, so every load is
// answered with noFill(), on the main thread after the load call returns, as the SDK answers.
public class LoadAdError extends AdError {
    public static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", DOMAIN);
    }

    /** Answers a load with "no ad": posts the no-fill error to the callback on the main thread. */
    public static void answerNoAd(AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(noFill()));
    }
}
