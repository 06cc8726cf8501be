package com.dravebex.funnyface.editor;

import static org.junit.Assert.*;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;

import com.dravebex.funnyface.editor.activity.ShareActivity;
import com.dravebex.funnyface.editor.activity.TimeWrapActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;

@RunWith(RobolectricTestRunner.class)
public class TimeWrapTest {
    private Device device;

    /** A one-colour image file, as the camera would see a plain wall. */
    private static File wall(int color) throws Exception {
        File f = File.createTempFile("wall", ".png");
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private TimeWrapActivity open() throws Exception {
        device = new Device(new PrintStream(System.out)).boot();
        device.run("tap mClCamera");
        TimeWrapActivity a = (TimeWrapActivity) device.current();
        assertNotNull("CameraX bound the camera", a.getCamera());
        return a;
    }

    private static boolean reddish(int c) {
        return (c >> 16 & 255) > 180 && (c & 255) < 80;
    }

    private static boolean bluish(int c) {
        return (c & 255) > 180 && (c >> 16 & 255) < 80;
    }

    @Test
    public void framesMakeAWarpThatIsSaved() throws Exception {
        TimeWrapActivity a = open();
        device.run("tap FIREBASE_TEST_BUTTON2");
        assertEquals(View.INVISIBLE, a.getBinding().tutorialUi.getVisibility());
        assertEquals(View.VISIBLE, a.getBinding().captureUi.getVisibility());
        long t = System.currentTimeMillis();
        device.run("frames " + wall(0xffff0000) + " 160");
        System.out.println("160 frames " + (System.currentTimeMillis() - t));
        assertNotEquals(View.VISIBLE, a.getBinding().resultUi.getVisibility());
        device.run("frames " + wall(0xff0000ff) + " 161");
        assertEquals(View.VISIBLE, a.getBinding().resultUi.getVisibility());
        Bitmap w = a.warpBitmap;
        System.out.println(Integer.toHexString(w.getPixel(240, 10)) + " " + Integer.toHexString(w.getPixel(240, 630)));
        device.run("tap saveResult_Button");
        device.run("ls Pictures/FunnyFace Wrap");
        assertTrue(device.current() instanceof ShareActivity);
    }
}
