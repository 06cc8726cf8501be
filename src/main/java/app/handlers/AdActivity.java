/*
 * An activity base class that keeps one interstitial ad in static fields. Every instance of the
 * class and of its subclasses shares that ad. loadInterstitial starts a load and hands the result
 * to InterstitialLoadCallback, which stores the ad or drops it and clears the in-progress flag.
 * showInterstitial attaches an InterstitialShowCallback, which runs the caller's onComplete or
 * onFailure and clears the stored ad. With no ad stored, showInterstitial runs onFailure at once
 * and starts a new load if a network is connected.
 */
package app.handlers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;

import com.dravebex.funnyface.editor.R;

import app.ads.NativeAdRequest;
import androidx.appcompat.app.AppCompatActivity;
import kotlin.jvm.functions.Function0;
import app.interstitial.InterstitialAd;
import kotlin.Unit;
import app.nativead.NativeAdData;

public class AdActivity extends AppCompatActivity {

    /**
     * Shared by all instances; null means no ad is ready to show.
     */
    public static InterstitialAd interstitialAd;
    public static NativeAdData adHolder;
    public static boolean adRequested = false;
    public static boolean adShowing = false;
    /**
     * Set before a load and cleared by InterstitialLoadCallback on either outcome, so a call made
     * while a load is pending returns at once.
     */
    public static boolean adLoadInProgress = false;

    public final void loadInterstitial() {
        if (adLoadInProgress) {
            return;
        }
        adLoadInProgress = true;
        NativeAdRequest.NativeAdRequestBuilder adRequestBuilder = new NativeAdRequest.NativeAdRequestBuilder();
        NativeAdRequest adRequest = new NativeAdRequest(adRequestBuilder);

        // The result is stored by the callback, not here, so interstitialAd is still null when
        // this method returns.
        InterstitialAd.load(this, getString(R.string.interstitial_ad_id),
                adRequest, new InterstitialLoadCallback());
    }

    public final void showInterstitial(
            Function0<Unit> onComplete, Function0<Unit> onFailure
    ) {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new InterstitialShowCallback(onComplete, this, onFailure));
            interstitialAd.show(this);
        } else {
            // onFailure runs before any reload is attempted, so the caller goes on without waiting
            // for an ad.
            onFailure.invoke();
            if (interstitialAd == null) {
                ConnectivityManager cm = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetworkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
                boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
                // Offline, nothing is retried until the next showInterstitial call or the next
                // onCreate.
                if (isConnected) {
                    loadInterstitial();
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ConnectivityManager cm;
        cm = (ConnectivityManager) this.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = cm != null ? cm.getActiveNetworkInfo() : null;
        boolean isConnected = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        // A new activity reuses an ad loaded by an earlier one and loads only when none is stored
        // and a network is up.
        if(isConnected) {
            if (interstitialAd == null) {
                loadInterstitial();
            }
        }

    }
}
