/*
 * Tests the screen shown after a save and the promotion screen that follows it. Each test starts
 * from a newly booted phone, with a saved 30x20 JPEG passed to ShareActivity. Sharing is checked
 * through the chooser intent Robolectric records. The promotion card is checked through the last
 * analytics event, then either the store intent or, when no activity can handle it, the toast.
 */
package com.dravebex.funnyface.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.widget.ImageView;

import com.dravebex.funnyface.editor.activity.MainActivity;
import com.dravebex.funnyface.editor.activity.OffLineAdActivity;
import com.dravebex.funnyface.editor.activity.ShareActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.List;

/** Jobs 8 and 9: the share screen after a save, and the other-app promotion screen after it. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {
    private Device d;
    private File saved;

    /** Boots the phone and opens the share screen on a saved 30x20 JPEG, as a save does. */
    private void open() throws Exception {
        d = new Device(new PrintStream(OutputStream.nullOutputStream())).boot();
        // The file goes under Pictures/FunnyFace Wrap, the path the share URI is expected to end
        // with.
        saved = Device.picture(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FunnyFace Wrap/Image-1.jpg"), 30, 20);
        Activity main = d.current();
        // Starts the share screen the way a save does, passing the file path as "savedImg".
        main.startActivity(new Intent(main, ShareActivity.class).putExtra("savedImg", saved.getPath()));
        // Lets the share screen start and load its preview.
        d.settle(300);
    }

    private String lastEvent() {
        List<FirebaseAnalytics.Event> ev = FirebaseAnalytics.getInstance().getEvents();
        return ev.get(ev.size() - 1).name;
    }

    @Test
    public void shareScreen() throws Exception {
        open();
        // The preview shows the saved bitmap at its own 30-pixel width.
        assertEquals(30, ((BitmapDrawable) ((ImageView) d.find("ivSavedImage")).getDrawable()).getBitmap().getWidth());
        d.find("btnShare").performClick();
        Intent chooser = shadowOf(d.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The image is shared as a content URI from the app's file provider, not as a file path.
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals(d.app.getPackageName() + ".provider", uri.getAuthority());
        assertTrue(uri.getPath(), uri.getPath().endsWith("/FunnyFace Wrap/Image-1.jpg"));
        // The receiving app needs the read grant to open that content URI.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        d.run("tap ivBack");
        assertTrue(d.current() instanceof MainActivity);
    }

    @Test
    public void nextThenPromotionScreen() throws Exception {
        open();
        Activity share = d.current();
        d.run("tap btnNext");
        // Going next finishes the share screen, so back from the promotion screen returns to the
        // main screen.
        assertTrue(share.isDestroyed());
        Activity ad = d.current();
        assertTrue(ad instanceof OffLineAdActivity);
        d.find("cardCurveText").performClick();
        assertEquals("funny_face_click", lastEvent());
        Intent view = shadowOf(d.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("play.google.com", view.getData().getHost());
        // When the store intent can be started, no toast appears.
        assertNull(ShadowToast.getTextOfLatestToast());
        d.run("back");
        assertTrue(ad.isDestroyed());
        assertTrue(d.current() instanceof MainActivity);
    }

    @Test
    public void curveTextWithNoStoreShowsToast() throws Exception {
        open();
        d.run("tap btnNext");
        // With activity checking on, starting an intent that no activity resolves fails, as on a
        // phone without the store.
        shadowOf(d.app).checkActivities(true);
        d.run("tap cardCurveText");
        assertEquals("funny_face_click", lastEvent());
        assertEquals("Unable to Connect Try Again...", ShadowToast.getTextOfLatestToast());
        // The failure is reported only by the toast, and the promotion screen stays open.
        assertTrue(d.current() instanceof OffLineAdActivity);
    }
}
