package app.ads;

import android.content.Context;
import android.widget.FrameLayout;

// Stand-in for the Google Mobile Ads banner (AdView). A banner exists only where a test makes one;
// a load is answered "no ad".
public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public static void load(Context context, String adUnitId, NativeAdRequest request, AdLoadCallback callback) {
        LoadAdError.answerNoAd(callback);
    }
}
