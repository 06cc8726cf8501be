package com.dravebex.funnyface.editor;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** The start (README): runs StartScreen, the app on a phone under Robolectric, fed from stdin. */
public final class StartApp {
    public static void main(String[] args) {
        Result r = new JUnitCore().run(StartScreen.class);
        for (Failure f : r.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(r.wasSuccessful() ? 0 : 1);
    }
}
