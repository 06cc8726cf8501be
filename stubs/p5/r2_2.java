package p5;

import android.content.Context;

import app.ads.OnInitializationCompleteListener;

// Stand-in for the Google Mobile Ads task that initialises on the background pool: the same work
// as the single-thread task (q2_2), on another executor.
public final class r2_2 implements Runnable {
    private final q2_2 task;

    public r2_2(t2_2 initializer, Context context, OnInitializationCompleteListener listener) {
        this.task = new q2_2(initializer, context, listener);
    }

    @Override
    public void run() {
        task.run();
    }
}
