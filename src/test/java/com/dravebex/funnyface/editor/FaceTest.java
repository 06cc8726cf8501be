/*
 * Tests the face editor by booting a Device, writing a 40x60 PNG to DCIM and starting FaceActivity
 * from the main screen with its path in galleryImg. Gestures and buttons go through Device
 * commands. The deform calls they cause are read from the deformWrapper's calls list, which
 * calls() rewrites and clears, so each check sees only the calls made since the last one. Tests
 * cover dragging and saving to the share screen, the mode buttons, undo and mesh toggling, and the
 * reset confirmation.
 */
package com.dravebex.funnyface.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.dravebex.funnyface.editor.activity.FaceActivity;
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

/** Job 7, the face editor, on the renderer stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FaceTest {
    private Device d;
    private FaceActivity a;

    /** Boots the phone and opens the editor on a 40x60 picture, as the picker's result does. */
    private void open() throws Exception {
        d = new Device(new PrintStream(OutputStream.nullOutputStream())).boot();
        File img = Device.picture(new File(Environment.getExternalStorageDirectory(), "DCIM/face.png"), 40, 60);
        Activity main = d.current();
        // Started from the main activity, so Device.follow pushes the editor on the stack during
        // the settle.
        main.startActivity(new Intent(main, FaceActivity.class).putExtra("galleryImg", img.getPath()));
        d.settle(300);
        a = (FaceActivity) d.current();
    }

    /** The native calls since the last look, with the filter's address left out. */
    private String calls() {
        List<String> c = a.deformWrapper.calls;
        // Removes the wrapper's a value from the first argument, e.g. "nativeBloatDeform(<a>,
        // 12.0" becomes "nativeBloatDeform(12.0" and "nativeUndo(<a>)" becomes "nativeUndo()".
        String s = String.join(" ", c).replace("(" + a.deformWrapper.a + ", ", "(").replace("(" + a.deformWrapper.a + ")", "()");
        // Clearing the shared list means the next call starts from nothing.
        c.clear();
        return s;
    }

    @Test
    public void dragDeformsThenSaveOpensShare() throws Exception {
        open();
        // The loaded bitmap keeps the picture's 40 px width.
        assertEquals(40, a.glSurfaceView.getImageBitmap().getWidth());
        d.run("tap btnBloat");
        d.run("seek sbStrength 150");
        d.run("seek sbIntensity 60");
        // Drops calls made by the mode button and the sliders.
        calls();
        d.run("drag glSurfaceView 10 10 20 20");
        int w = a.glSurfaceView.getWidth(), h = a.glSurfaceView.getHeight();
        // Each deform call ends with the view's width and height, strength 150 and intensity 0.6,
        // i.e. the slider's 60 divided by 100.
        String step = ", " + w + ".0, " + h + ".0, 150.0, 0.6)";
        // The drag's points step by 2 from 10 to 20: DOWN at 10 deforms nothing, the MOVEs at 12,
        // 14, 16 and 18 deform there, and UP at 20 only pushes one undo step.
        assertEquals("nativeBloatDeform(12.0, 12.0" + step + " nativeBloatDeform(14.0, 14.0" + step
                + " nativeBloatDeform(16.0, 16.0" + step + " nativeBloatDeform(18.0, 18.0" + step
                + " nativePushDeformStep()", calls());

        d.run("tap btnSave");
        // Gives up after 50 settles of 100 ms; the assertion below then fails.
        for (int i = 0; i < 50 && !(d.current() instanceof ShareActivity); i++) {
            d.settle(100); // the file is written on a background thread
        }
        assertTrue(d.current() instanceof ShareActivity);
        File saved = new File(d.current().getIntent().getStringExtra("savedImg"));
        // The picture is saved into FunnyFace Wrap, the folder My Creations lists.
        assertEquals(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                "FunnyFace Wrap"), saved.getParentFile());
        BitmapFactory.Options o = new BitmapFactory.Options();
        BitmapFactory.decodeFile(saved.getPath(), o);
        assertEquals("image/jpeg", o.outMimeType);
        // The saved JPEG keeps the 40 px width of the source.
        assertEquals(40, o.outWidth);
        // The last broadcast asks the media scanner to index the saved file.
        Intent scan = shadowOf(d.app).getBroadcastIntents().get(shadowOf(d.app).getBroadcastIntents().size() - 1);
        assertEquals("android.intent.action.MEDIA_SCANNER_SCAN_FILE", scan.getAction());
        assertEquals(saved.getPath(), scan.getData().getPath());
        List<FirebaseAnalytics.Event> ev = FirebaseAnalytics.getInstance().getEvents();
        assertEquals("funny_face", ev.get(ev.size() - 1).name);
    }

    @Test
    public void eachModeButtonPicksItsDeform() throws Exception {
        open();
        calls();
        // Each pair is a mode button and the expected start of the first call after a drag from
        // (10,10): forward gets the previous point before the current (12,12), the others only the
        // current point.
        String[][] modes = {{"btnRestore", "nativeRestoreWithPoint(12.0"}, {"btnForward", "nativeForwardDeform(10.0, 10.0, 12.0"},
                {"btnBloat", "nativeBloatDeform(12.0"}, {"btnWrinkle", "nativeWrinkleDeform(12.0"}};
        for (String[] m : modes) {
            d.run("tap " + m[0]);
            // The selected state marks which mode is active.
            assertTrue(d.find(m[0]).isSelected());
            d.run("drag glSurfaceView 10 10 20 20");
            String c = calls();
            assertTrue(m[0] + ": " + c, c.startsWith(m[1]) && c.endsWith("nativePushDeformStep()"));
        }
        // a touch with no move deforms nothing, so no undo step is kept
        d.touch(d.find("glSurfaceView"), new float[][] {{5, 5}, {5, 5}}, 0);
        d.settle(100);
        assertEquals("", calls());
    }

    @Test
    public void undoAndMesh() throws Exception {
        open();
        // With no step stored, undo shows a toast.
        d.run("tap btnUndo");
        assertEquals("Nothing to undo!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        d.run("drag glSurfaceView 10 10 20 20");
        calls();
        // One drag pushed one step, so one undo calls nativeUndo.
        d.run("tap btnUndo");
        assertEquals("nativeUndo()", calls());
        assertNull(ShadowToast.getTextOfLatestToast());
        d.run("tap btnUndo");
        assertEquals("Nothing to undo!", ShadowToast.getTextOfLatestToast());
        // Two taps turn the mesh on and then off again.
        d.run("tap btnMesh");
        d.run("tap btnMesh");
        assertEquals("nativeUndo() nativeShowMesh(true) nativeShowMesh(false)", calls());
    }

    @Test
    public void resetAsksFirst() throws Exception {
        open();
        calls();
        d.run("tap btnReset");
        assertNotNull(d.dialog());
        // Cancelling closes the dialog and calls nothing.
        d.run("tap btnNagative");
        assertNull(d.dialog());
        assertEquals("", calls());
        d.run("tap btnReset");
        // Confirming calls nativeRestore once.
        d.run("tap btnPositive");
        assertNull(d.dialog());
        assertEquals("nativeRestore()", calls());
    }
}
