package p5;

import android.content.Context;

import app.ads.OnInitializationCompleteListener;

// Stand-in for the Google Mobile Ads task that initialises on the single background thread.
public final class q2_2 implements Runnable {
    private final t2_2 initializer;
    private final Context context;
    private final OnInitializationCompleteListener listener;

    public q2_2(t2_2 initializer, Context context, OnInitializationCompleteListener listener) {
        this.initializer = initializer;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void run() {
        synchronized (initializer.e) {
            initializer.d(context);
        }
    }
}
