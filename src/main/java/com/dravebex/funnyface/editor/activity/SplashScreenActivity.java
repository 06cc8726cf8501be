package com.dravebex.funnyface.editor.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dravebex.funnyface.editor.R;

import app.handlers.SplashCountdownTimer;

/**
 * The launcher: shows the logo while SplashCountdownTimer counts down, then (through the app-open
 * ad manager) opens MainActivity.
 */
public final class SplashScreenActivity extends AppCompatActivity {
    /** Starts of this screen, counted by FunnyFace's process observer; an app-open ad may show only on the first. */
    public static int launchCount = 0;
    /** 1 while the countdown runs; SplashAdCallback and SplashCountdownTimer set it back to 0 on leaving. */
    public static int splashState = 0;

    public static final long COUNTDOWN_MILLIS = 3000;

    private SplashCountdownTimer countdownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash_screen);
        splashState = 1;
        countdownTimer = new SplashCountdownTimer(this, COUNTDOWN_MILLIS);
        countdownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // A splash that is left early opens nothing afterwards.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        super.onDestroy();
    }
}
