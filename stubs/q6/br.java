package q6;

import android.content.Context;

// Stand-in for the Google Mobile Ads flag table: p8 ("initialise off the calling thread", on by
// default, as in the SDK); b(ctx) loads the flags (nothing is stored here, so defaults stay).
public final class br {
    public static final br p8 = new br(Boolean.TRUE);

    public static volatile boolean loaded;

    public volatile Object value;

    public br(Object value) {
        this.value = value;
    }

    public static void b(Context context) {
        loaded = true;
    }
}
