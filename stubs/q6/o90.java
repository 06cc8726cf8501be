package q6;

import android.util.Log;

// Stand-in for the Google Mobile Ads logger: a is its tag, b(msg) logs.
public final class o90 {
    public static final String a = "Ads";

    public static void b(String message) {
        Log.i(a, message);
    }
}
