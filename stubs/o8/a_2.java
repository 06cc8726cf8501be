// Stand-in for the Firebase Analytics accessor the code names o8.a_2 (the analytics instance of the
// default Firebase app).
package o8;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class a_2 {
    private a_2() {
    }

    public static FirebaseAnalytics a() {
        return FirebaseAnalytics.getInstance();
    }
}
