/*
 * Drives the time-warp screen through Device commands in two Robolectric tests: opening it from
 * the main screen's camera card, feeding image files as camera frames, then checking the warp
 * bitmap's colours, the save, the shares and the back and cancel paths. scene writes two-colour
 * PNG files for the "frames" command, and hue turns pixels into letters so that several pixels are
 * checked in one string compare. open is shared by both tests and waits until the camera is bound
 * before returning the activity.
 */
package com.dravebex.funnyface.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import androidx.camera.core.CameraSelector;

import com.dravebex.funnyface.editor.activity.MainActivity;
import com.dravebex.funnyface.editor.activity.ShareActivity;
import com.dravebex.funnyface.editor.activity.TimeWrapActivity;

import databinding.ActivityTimeWrapBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;

/** Job 10: the time-warp scan, from the main screen's camera card to the saved and shared picture. */
@RunWith(RobolectricTestRunner.class)
public class TimeWrapTest {
    /**
     * Device output goes to a discarded stream, so these tests print nothing; each test boots the
     * device itself.
     */
    private final Device device = new Device(new PrintStream(OutputStream.nullOutputStream()));

    /** An image file of two colours, left and right, that the camera looks at. */
    private static String scene(int left, int right) throws Exception {
        // Builds a 64x48 PNG whose left 32 columns are `left` and right 32 are `right`; the
        // returned path is what "frames" reads.
        File f = File.createTempFile("scene", ".png");
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // The whole bitmap gets the right colour first, then setPixels overwrites columns 0–31 of
        // all 48 rows, stride 32 matching the half's width.
        b.eraseColor(right);
        int[] half = new int[32 * 48];
        java.util.Arrays.fill(half, left);
        b.setPixels(half, 0, 32, 0, 0, 32, 48);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getPath();
    }

    /** The colour's strongest channel: 'r', 'g' or 'b' (or 'w' when all are bright). */
    private static char hue(int c) {
        // Channels are unpacked from ARGB: 0xff0000ff gives r=0, g=0, b=255, which the chain below
        // classes as 'b'.
        int r = c >> 16 & 255, g = c >> 8 & 255, b = c & 255;
        // Tests run in order, so white wins before any single channel; a colour meeting none gives
        // '?', which fails any string compare. The green test is looser: the green scene's g=200
        // passes g > 150 but not > 200.
        return r > 200 && g > 200 && b > 200 ? 'w' : r > 200 && g < 60 && b < 60 ? 'r' : g > 150 && r < 60 ? 'g' : b > 200 && r < 60 ? 'b' : '?';
    }

    private TimeWrapActivity open() throws Exception {
        // The cast fails if the tap left another screen current.
        device.run("tap mClCamera");
        TimeWrapActivity a = (TimeWrapActivity) device.current();
        // Polls up to 100 settle rounds; if the camera never binds, getCamera stays null and the
        // next line throws NullPointerException.
        for (int i = 0; i < 100 && a.getCamera() == null; i++) {
            device.settle(100); // CameraX starts on its own threads
        }
        // The screen opens on the front lens; the second test switches it to the back one.
        assertEquals(CameraSelector.LENS_FACING_FRONT, (int) a.getCamera().getCameraInfo().getLensFacing());
        return a;
    }

    @Test
    public void framesFromTheCameraMakeAWarpThatIsSavedAndShared() throws Exception {
        device.boot();
        TimeWrapActivity a = open();
        ActivityTimeWrapBinding b = a.getBinding();
        assertEquals(View.GONE, b.adView.getVisibility()); // no ad served: the banner's place stays empty
        // This button starts the scan in direction 1, hiding the hint and showing the capture
        // panel.
        device.run("tap FIREBASE_TEST_BUTTON2");
        assertEquals(View.INVISIBLE, b.tutorialUi.getVisibility());
        assertEquals(View.VISIBLE, b.captureUi.getVisibility());
        // With 2 rows per frame, 160 red frames fill rows 0–319 and 160 blue ones rows 320–639;
        // the result shows only on the 321st frame, after all 640 rows are full.
        device.run("frames " + scene(0xffff0000, 0xffff0000) + " 160");
        device.run("frames " + scene(0xff0000ff, 0xff0000ff) + " 160");
        assertNotEquals(View.VISIBLE, b.resultUi.getVisibility());
        device.run("frames " + scene(0xff0000ff, 0xff0000ff) + " 1");
        assertEquals(View.VISIBLE, b.resultUi.getVisibility());
        assertEquals(View.INVISIBLE, b.captureUi.getVisibility());
        // direction 1: each frame gave 2 rows, top to bottom: the red frames the top half, the blue ones the rest
        assertEquals("rrbb", "" + hue(a.warpBitmap.getPixel(240, 0)) + hue(a.warpBitmap.getPixel(240, 319))
                + hue(a.warpBitmap.getPixel(240, 320)) + hue(a.warpBitmap.getPixel(240, 639)));

        // Saving opens ShareActivity with the file path in "savedImg"; it must be
        // Image-<digits>.jpg under Pictures/FunnyFace Wrap and must have been handed to the media
        // scanner.
        device.run("tap saveResult_Button");
        assertTrue(device.current() instanceof ShareActivity);
        String saved = device.current().getIntent().getStringExtra("savedImg");
        assertTrue(saved, saved.matches(".*/Pictures/FunnyFace Wrap/Image-\\d+\\.jpg"));
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(saved));
        // Decoding the JPEG back checks the warp's 480x640 size and its colours: row 100 lies in
        // the red top half, row 540 in the blue bottom.
        Bitmap jpeg = BitmapFactory.decodeFile(saved);
        assertEquals("480x640 rb", jpeg.getWidth() + "x" + jpeg.getHeight() + " " + hue(jpeg.getPixel(240, 100)) + hue(jpeg.getPixel(240, 540)));

        // Back from the share screen returns to the same warp activity, whose share buttons use
        // the saved file.
        device.run("back");
        assertSame(a, device.current());
        // Each share starts an intent that wraps the send intent in EXTRA_INTENT: the WhatsApp one
        // is pinned to com.whatsapp with image/jpeg and the saved file's Uri, the general one has
        // no package.
        device.find("shareWhatsApp_Button").performClick();
        Intent inner = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp image/jpeg", inner.getPackage() + " " + inner.getType());
        assertEquals(Uri.fromFile(new File(saved)), inner.getParcelableExtra(Intent.EXTRA_STREAM));
        device.find("shareChooser_Button").performClick();
        inner = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertNull(inner.getPackage());
    }

    @Test
    public void directionsPanelsBackAndReset() throws Exception {
        // With the camera permission denied, the card tap stays on MainActivity and shows a toast;
        // open() then taps again and expects the camera screen.
        device.boot().run("deny android.permission.CAMERA");
        device.run("tap mClCamera");
        assertTrue(device.current() instanceof MainActivity);
        assertEquals("Permissions are not granted!", ShadowToast.getTextOfLatestToast());
        TimeWrapActivity a = open();
        ActivityTimeWrapBinding b = a.getBinding();
        // the hint's two hands take turns while it shows
        assertEquals(View.VISIBLE, b.tutorialHandRight.getVisibility());
        device.run("wait 1000");
        // After the wait the hands have swapped: down shown, right gone.
        assertEquals(View.VISIBLE, b.tutorialHandDown.getVisibility());
        assertEquals(View.GONE, b.tutorialHandRight.getVisibility());

        // Switching rebinds to the back lens, whose upright turn the warp check below depends on.
        device.run("tap switchCamera_ImageView");
        assertEquals(CameraSelector.LENS_FACING_BACK, (int) a.getCamera().getCameraInfo().getLensFacing());
        // This button starts the scan in direction 2.
        device.run("tap FIREBASE_TEST_BUTTON1");
        assertEquals(View.INVISIBLE, b.tutorialUi.getVisibility());
        // With 2 columns per frame, 120 frames fill columns 0–239 and 120 more fill 240–479; the
        // 241st ends the scan.
        device.run("frames " + scene(0xff00c800, 0xffffffff) + " 120");
        device.run("frames " + scene(0xff0000ff, 0xff0000ff) + " 121");
        assertEquals(View.VISIBLE, b.resultUi.getVisibility());
        // direction 2: columns left to right; the back camera's frame turned upright: its left side on top
        assertEquals("gwbb", "" + hue(a.warpBitmap.getPixel(0, 100)) + hue(a.warpBitmap.getPixel(239, 540))
                + hue(a.warpBitmap.getPixel(240, 100)) + hue(a.warpBitmap.getPixel(479, 540)));
        device.run("drag result_ImageView 10 10 60 40"); // the finger moves 40, 24 before it lifts
        // The translation equals the finger's movement exactly, as floats.
        assertEquals("40.0 24.0", b.resultImageView.getTranslationX() + " " + b.resultImageView.getTranslationY());
        // a save that cannot write (a file stands where its folder goes) stays on the result
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // createNewFile puts an empty file where the save's folder would be created.
        new File(pictures, "FunnyFace Wrap").createNewFile();
        device.run("tap saveResult_Button");
        // A failed save neither opens ShareActivity nor leaves the result panel.
        assertSame(a, device.current());
        assertEquals(View.VISIBLE, b.resultUi.getVisibility());

        device.run("back"); // on the result: back to the start panel, the warp cleared
        // Visibility 0 is View.VISIBLE and 4 View.INVISIBLE; a warp pixel of 0 is transparent
        // black, showing the bitmap was cleared.
        assertEquals("0 4 0", b.beforeCaptureUi.getVisibility() + " " + b.resultUi.getVisibility() + " " + a.warpBitmap.getPixel(0, 0));
        device.run("tap FIREBASE_TEST_BUTTON2");
        device.run("frames " + scene(0xffff0000, 0xffff0000) + " 10");
        device.run("back"); // while scanning
        // Ten frames in, back stops the scan and returns to the start panel with the capture panel
        // hidden.
        assertEquals("0 4", b.beforeCaptureUi.getVisibility() + " " + b.captureUi.getVisibility());
        device.run("tap FIREBASE_TEST_BUTTON2");
        // 321 frames complete a direction-1 scan; cancel on the result then returns to the start
        // panel.
        device.run("frames " + scene(0xffff0000, 0xffff0000) + " 321");
        device.run("tap cancel_Button");
        assertEquals("0 4 4", b.beforeCaptureUi.getVisibility() + " " + b.resultUi.getVisibility() + " " + b.captureUi.getVisibility());
        device.run("back"); // on the start panel: the screen closes
        assertTrue(device.current() instanceof MainActivity);
    }
}
