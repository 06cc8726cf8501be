/*
 * Robolectric tests of the app start and MainActivity. A Device helper boots the app and finds
 * views by id name. Each test then checks one area: card visibility, the states of the native ad
 * area, the more-apps link, or the exit sheet that back opens.
 */
package com.dravebex.funnyface.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import ads.AdLoader;
import app.handlers.CardAdState;
import app.handlers.LogoPlaceholderState;
import app.handlers.ShimmerLoadingState;
import com.dravebex.funnyface.editor.activity.MainActivity;
import java.io.OutputStream;
import java.io.PrintStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Jobs 1-4: the start, the main screen, more apps, the exit sheet. */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * Device's printed output goes to a null stream, so test runs stay quiet.
     */
    private final Device d = new Device(new PrintStream(OutputStream.nullOutputStream()));

    private int visibility(String id) {
        return d.find(id).getVisibility();
    }

    @Test
    public void startReachesMainWithFourCards() throws Exception {
        d.boot();
        assertTrue(d.current() instanceof MainActivity);
        for (String card : new String[] {"mClCreate", "mClCamera", "mClGallery", "mClMoreApps"}) {
            assertEquals(View.VISIBLE, visibility(card));
            assertTrue(card, d.find(card).hasOnClickListeners());
        }
        FunnyFace app = (FunnyFace) d.app;
        // FunnyFace records the started activity, which must be the main screen after boot.
        assertSame(d.current(), app.getCurrentActivity());
        assertTrue(p5.t2_2.b().d);
    }

    @Test
    public void mainScreenGoesFromShimmerToLogo() throws Exception {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity a = c.get();
        // onCreate's load, again without the clock running: loading first
        AdLoader.loadNativeAd(a, a.getBinding().mFLAd, new LogoPlaceholderState(a), new CardAdState(a), new ShimmerLoadingState(a));
        // Loading state: the shimmer and ad label are visible and the card is hidden.
        assertEquals(View.VISIBLE, a.getBinding().shimmerViewContainer.getVisibility());
        assertEquals(View.VISIBLE, a.getBinding().mTVAd.getVisibility());
        assertEquals(View.GONE, a.getBinding().mCVAd.getVisibility());
        shadowOf(Looper.getMainLooper()).idle(); // the stand-in answers "no ad"
        // With no ad, the shimmer, label and card all disappear and the logo background image is
        // shown instead.
        assertEquals(View.GONE, a.getBinding().shimmerViewContainer.getVisibility());
        assertEquals(View.GONE, a.getBinding().mTVAd.getVisibility());
        assertEquals(View.GONE, a.getBinding().mCVAd.getVisibility());
        assertEquals(View.VISIBLE, a.getBinding().mBgImg.getVisibility());
        assertNotNull(a.getBinding().mBgImg.getDrawable());
        // an ad arriving shows the card
        new AdLoader.NativeAdCallback(a, a.getBinding().mFLAd, new LogoPlaceholderState(a), new CardAdState(a))
                .onAdLoaded(new app.nativead.NativeAdData("Hi"));
        // Calling the callback directly shows the card, clears the logo drawable and leaves the ad
        // view as the frame's single child.
        assertEquals(View.VISIBLE, a.getBinding().mCVAd.getVisibility());
        assertNull(a.getBinding().mBgImg.getDrawable());
        assertEquals(1, a.getBinding().mFLAd.getChildCount());
    }

    @Test
    public void moreAppsOpensDeveloperPageElseToast() throws Exception {
        d.boot();
        d.find("mClMoreApps").performClick();
        // The first click starts a VIEW intent for a Play Store page and shows no toast.
        Intent sent = shadowOf(d.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals("play.google.com", sent.getData().getHost());
        assertNull(ShadowToast.getTextOfLatestToast());
        shadowOf(d.app).checkActivities(true); // nothing on the phone handles it
        d.find("mClMoreApps").performClick();
        // The second click falls back to the toast and stays on the main screen.
        assertEquals("Unable to Connect Try Again...", ShadowToast.getTextOfLatestToast());
        assertTrue(d.current() instanceof MainActivity);
    }

    @Test
    public void backShowsExitSheet() throws Exception {
        d.boot();
        MainActivity main = (MainActivity) d.current();
        d.run("back");
        // The first back press shows the exit sheet with its title and message.
        assertEquals("Exit App", ((TextView) d.find("txtTitle")).getText().toString());
        assertEquals("Are you sure you want to exit?", ((TextView) d.find("txtMessage")).getText().toString());
        d.run("tap btnNagative");
        // The negative button closes the sheet without finishing the activity.
        assertNull(d.dialog());
        assertFalse(main.isFinishing());
        d.run("back");
        assertTrue(main.bottomSheetDialog.isShowing());
        main.onPause(); // leaving the screen
        // onPause dismisses a sheet that is still open.
        assertFalse(main.bottomSheetDialog.isShowing());
        d.run("back");
        assertEquals("EXIT", ((TextView) d.find("btnPositive")).getText().toString());
        d.run("tap btnPositive");
        // EXIT finishes MainActivity, leaving Device with no current activity.
        assertTrue(main.isFinishing());
        assertNull(d.current());
    }
}
