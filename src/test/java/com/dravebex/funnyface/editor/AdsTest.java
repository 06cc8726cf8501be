/*
 * Robolectric tests for the interstitial and app-open ad flows and for the application's ads
 * start-up, driven through MainActivity, FunnyFace's AppOpenAdManager and static state in
 * AdActivity. Each test sets the network state through shadow ConnectivityManager data and then
 * triggers a show or a load. It checks the order of the completion callbacks, along with the flags
 * for showing, loading and holding an ad. Loads appear as messages on the paused main looper:
 * queued() counts them and idle() runs them, which lets a test prove that no second load was
 * posted, or let a load finish.
 */
package com.dravebex.funnyface.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Looper;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import app.ads.AdError;
import app.ads.OnInitializationCompleteListener;
import app.handlers.AdActivity;
import app.handlers.InterstitialLoadCallback;
import app.interstitial.InterstitialAd;
import com.dravebex.funnyface.editor.activity.MainActivity;
import com.dravebex.funnyface.editor.activity.SplashScreenActivity;
import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowPausedMessageQueue;
import org.robolectric.shadow.api.Shadow;
import p5.t2_2;
import startup.InitListener;

/** Job 12: the interstitial (AdActivity) and app-open (AppOpenAdManager) ads, and FunnyFace's ads start. */
@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final FunnyFace app = (FunnyFace) RuntimeEnvironment.getApplication();
    /**
     * Names of the callbacks that fired, in order; each expected list is compared against this.
     */
    private final List<String> calls = new ArrayList<>();
    private MainActivity main;
    private FunnyFace.AppOpenAdManager m;

    @Before
    public void setUp() {
        // AdActivity's ad fields are static and outlive a single test, so each test starts with no
        // ad held, no load running and nothing showing.
        AdActivity.interstitialAd = null;
        AdActivity.adLoadInProgress = false;
        AdActivity.adShowing = false;
        online(true);
        // setup() takes MainActivity through create, start and resume; online(true) runs first so
        // anything the activity starts sees a network.
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        m = app.getAppOpenAdManager();
    }

    /**
     * Sets both the legacy NetworkInfo and the NetworkCapabilities of the active network, so a
     * connectivity check using either API gets the same answer.
     */
    private void online(boolean on) {
        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(on ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, on));
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // Offline is a capabilities object with no transport at all; online adds Wi-Fi.
        if (on) {
            shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        }
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    /**
     * Adapts a recorded call to the Kotlin Function0 that showInterstitial expects, returning
     * Unit.
     */
    private kotlin.jvm.functions.Function0<Unit> call(String name) {
        return () -> {
            calls.add(name);
            return Unit.INSTANCE;
        };
    }

    private void interstitial() {
        main.showInterstitial(call("complete"), call("failure"));
    }

    private void appOpen(Activity a) {
        m.showAdIfAvailable(a, () -> calls.add("done"));
    }

    /**
     * Counts the messages waiting on the paused main looper, so a test can tell whether a call
     * posted new work.
     */
    private static int queued() {
        return ((ShadowPausedMessageQueue) Shadow.extract(Looper.getMainLooper().getQueue())).internalGetSize();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void heldAdsShowThenReload() {
        InterstitialAd ad = new InterstitialAd();
        new InterstitialLoadCallback().onAdLoaded(ad);
        interstitial();
        assertTrue(AdActivity.adShowing);
        assertTrue(calls.isEmpty());
        ad.dismiss();
        // Completion fires only on dismiss, and dismissing clears the held ad and starts the next
        // load.
        assertEquals(List.of("complete"), calls);
        assertNull(AdActivity.interstitialAd);
        assertTrue(AdActivity.adLoadInProgress);
        k5.a_2 open = new k5.a_2();
        m.setAppOpenAd(open);
        appOpen(main);
        assertTrue(m.isShowingAd());
        open.dismiss();
        // The app-open ad behaves the same way: one done on dismiss, then no ad held, nothing
        // showing and a reload in progress.
        assertEquals(List.of("complete", "done"), calls);
        assertNull(m.getAppOpenAd());
        assertFalse(m.isShowingAd());
        assertTrue(m.isLoadingAd());
    }

    @Test
    public void interstitialBranches() {
        online(false);
        interstitial(); // none held, offline: fallback, no load
        assertEquals(List.of("failure"), calls);
        assertFalse(AdActivity.adLoadInProgress);
        online(true);
        interstitial(); // online: fallback and a load
        assertTrue(AdActivity.adLoadInProgress);
        int n = queued();
        main.loadInterstitial(); // one load at a time
        // An equal count means the extra loadInterstitial call posted nothing new.
        assertEquals(n, queued());
        idle(); // no fill
        assertFalse(AdActivity.adLoadInProgress);
        assertNull(AdActivity.interstitialAd);
        // An ad built with an AdError is handed over as a successful load, to drive the
        // failure-to-show path.
        new InterstitialLoadCallback().onAdLoaded(new InterstitialAd(new AdError(0, "internal", AdError.DOMAIN)));
        calls.clear();
        interstitial(); // failed to show: fallback, dropped, no reload
        assertEquals(List.of("failure"), calls);
        assertNull(AdActivity.interstitialAd);
        assertFalse(AdActivity.adShowing);
        assertFalse(AdActivity.adLoadInProgress);
    }

    @Test
    public void appOpenBranches() {
        // Runs whatever the activity's setup left queued, so later queue counts and isLoadingAd
        // start from a settled queue.
        idle();
        online(false);
        appOpen(main); // no ad, offline: completes, no load
        assertEquals(List.of("done"), calls);
        assertFalse(m.isLoadingAd());
        online(true);
        appOpen(main);
        assertTrue(m.isLoadingAd());
        int n = queued();
        appOpen(main); // completes again, no second load
        // Three dones: the offline call, the call that started the load, and the call made while
        // loading.
        assertEquals(List.of("done", "done", "done"), calls);
        assertEquals(n, queued());
        idle();
        assertFalse(m.isLoadingAd());
        k5.a_2 open = new k5.a_2();
        m.setAppOpenAd(open);
        calls.clear();
        appOpen(main);
        appOpen(main); // while it shows: ignored
        // Another screen is created and started while the ad is showing.
        Activity other = Robolectric.buildActivity(SplashScreenActivity.class).create().start().get();
        assertSame(main, app.getCurrentActivity()); // screens an ad starts are not recorded
        assertTrue(calls.isEmpty());
        open.dismiss();
        m.setAppOpenAd(open); // the same ad again fails to show: completes, dropped, reload
        idle();
        appOpen(other);
        // One done comes from dismissing the first showing, the other from the failed show of the
        // reused ad.
        assertEquals(List.of("done", "done"), calls);
        assertNull(m.getAppOpenAd());
        assertFalse(m.isShowingAd());
        assertTrue(m.isLoadingAd());
    }

    @Test
    public void processStartAsksAppOpenAdManager() {
        // This is the observer that FunnyFace registers on the process lifecycle; calling onStart
        // directly simulates a return to the foreground.
        DefaultLifecycleObserver o = app.getDefaultLifecycleObserver();
        assertSame(main, app.getCurrentActivity()); // onActivityStarted records it
        Activity splash = Robolectric.buildActivity(SplashScreenActivity.class).create().start().get();
        assertSame(splash, app.getCurrentActivity());
        m.setAppOpenAd(new k5.a_2());
        AdActivity.adShowing = true; // an interstitial shows
        // No app-open ad is shown while an interstitial is up.
        o.onStart(ProcessLifecycleOwner.get());
        assertFalse(m.isShowingAd());
        AdActivity.adShowing = false;
        SplashScreenActivity.launchCount = 1; // the splash came back
        // With the splash screen current, the start only moves launchCount from 1 to 2 and shows
        // nothing.
        o.onStart(ProcessLifecycleOwner.get());
        assertEquals(2, SplashScreenActivity.launchCount);
        assertFalse(m.isShowingAd());
        app.setCurrentActivity(main);
        o.onStart(ProcessLifecycleOwner.get());
        // The held ad shows only when main is current and no interstitial is up.
        assertTrue(m.isShowingAd());
        LifecycleRegistry process = (LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle();
        int n = process.getObserverCount();
        process.removeObserver(o);
        assertEquals(n - 1, process.getObserverCount()); // onCreate registered it
        // launchCount is static, so it is reset for the other tests.
        SplashScreenActivity.launchCount = 0;
    }

    @Test
    public void adsInitialisedOnceListenersQueued() {
        t2_2 s = t2_2.b();
        // Robolectric already ran onCreate when it created the test application, so the state that
        // t2_2.b() returns is reset before onCreate is called again.
        s.c = false;
        s.d = false;
        s.b.clear();
        s.f = null;
        app.onCreate(); // first: starts and queues
        assertTrue(s.c);
        assertNotNull(s.f);
        app.onCreate(); // while initialising: queues
        assertEquals(2, s.b.size());
        assertFalse(s.d);
        List<OnInitializationCompleteListener> queued = new ArrayList<>(s.b);
        // Running the main looper lets initialisation finish, after which every queued listener
        // must have received a status.
        idle();
        assertTrue(s.d);
        assertFalse(s.c);
        for (OnInitializationCompleteListener l : queued) {
            assertNotNull(((InitListener) l).status);
        }
        app.onCreate(); // once done: nothing queued, not started again
        assertFalse(s.c);
        assertTrue(s.b.isEmpty());
        assertEquals(List.of("431D3F121A8ED19AC53BFA6031C93DFB"), s.g.a);
    }
}
