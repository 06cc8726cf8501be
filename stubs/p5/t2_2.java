package p5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;

import app.ads.InitializationStatus;
import app.ads.OnInitializationCompleteListener;
import i5.n_2;
import q6.x00;

// Stand-in for the Google Mobile Ads initialisation manager (MobileAds.initialize's singleton):
// lock a guards c (initialising), d (done) and the queued listeners b; lock e guards the ads
// service f and the request configuration g.
public final class t2_2 {
    private static t2_2 instance;

    public final Object a = new Object();
    public final ArrayList<OnInitializationCompleteListener> b = new ArrayList<>();
    public boolean c;
    public boolean d;
    public final Object e = new Object();
    public Service f;
    public n_2 g;

    public static synchronized t2_2 b() {
        if (instance == null) {
            instance = new t2_2();
        }
        return instance;
    }

    /** The initialisation status (no mediation adapters here). */
    public InitializationStatus a() {
        return new InitializationStatus();
    }

    /** Makes the ads service once. */
    public void e(Context context) {
        if (f == null) {
            f = new Service();
        }
    }

    /** Starts initialising on the ads service, which tells its s2_2 when done. */
    public void d(Context context) {
        e(context);
        f.initialize();
    }

    // The ads service: no adapters to start, so it reports done on the main thread.
    public static final class Service {
        private s2_2 listener;
        private x00 adapterCreator;

        public void G0(s2_2 listener) throws RemoteException {
            this.listener = listener;
        }

        public void A0(x00 adapterCreator) throws RemoteException {
            this.adapterCreator = adapterCreator;
        }

        void initialize() {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (listener != null) {
                    listener.onInitialized();
                }
            });
        }
    }
}
