package p5;

import java.util.ArrayList;
import java.util.List;

import app.ads.InitializationStatus;
import app.ads.OnInitializationCompleteListener;

// Stand-in for the Google Mobile Ads listener the ads service calls when initialisation is done:
// marks t2_2 done and tells every queued listener.
public final class s2_2 {
    private final t2_2 initializer;

    public s2_2(t2_2 initializer) {
        this.initializer = initializer;
    }

    public void onInitialized() {
        List<OnInitializationCompleteListener> listeners;
        synchronized (initializer.a) {
            initializer.c = false;
            initializer.d = true;
            listeners = new ArrayList<>(initializer.b);
            initializer.b.clear();
        }
        InitializationStatus status = initializer.a();
        for (OnInitializationCompleteListener listener : listeners) {
            listener.onInitializationComplete(status);
        }
    }
}
