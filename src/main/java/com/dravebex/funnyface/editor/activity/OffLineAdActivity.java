/*
 * Shows a screen whose back arrow and system back both run the same OffLineAdToMainClickListener,
 * while a tap on the curve-text card runs CurveTextAdClickListener.
 */
package com.dravebex.funnyface.editor.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dravebex.funnyface.editor.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.handlers.CurveTextAdClickListener;
import app.handlers.OffLineAdToMainClickListener;

/**
 * Promotes another app of the maker (no network ad); back returns to the main screen.
 */
public final class OffLineAdActivity extends AppCompatActivity {

    public FirebaseAnalytics firebaseAnalytics;

    private OffLineAdToMainClickListener backListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_off_line_ad);
        firebaseAnalytics = o8.a_2.a();

        // Kept in a field so onBackPressed can reuse this same listener.
        backListener = new OffLineAdToMainClickListener(this);
        findViewById(R.id.ivBack).setOnClickListener(backListener);
        findViewById(R.id.cardCurveText).setOnClickListener(new CurveTextAdClickListener(this));
    }

    @Override
    public void onBackPressed() {
        // Passes a null view, so the listener must not rely on its view argument.
        // super.onBackPressed is not called, so back never closes this screen by itself.
        backListener.onClick(null);
    }
}
