/*
 * Drives the image picker reached from the main screen's create button on a booted Robolectric
 * phone. Files are written into external storage with chosen ages, and the picker groups them into
 * albums. A picked image can be cropped, and the picker's result leads to the face editor. The
 * helpers wait in 100 ms steps for background loads and reach views through Device by id name.
 * Permission refusal, corrupted files and back navigation are covered as well.
 */
package com.dravebex.funnyface.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravebex.funnyface.editor.activity.FaceActivity;
import com.dravebex.funnyface.editor.activity.MainActivity;
import com.image.picker.activity.ImagePickerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.function.BooleanSupplier;

/** Jobs 5 and 6: create a face from an image picked and cropped in the image picker. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets a newly booted
     * phone.
     */
    private final Device d;

    public PickerTest() throws Exception {
        // Device output goes to a null stream, so nothing is printed.
        d = new Device(new PrintStream(OutputStream.nullOutputStream())).boot();
    }

    /** An image (or, with color 0, junk bytes) in the phone's storage, secondsAgo old. */
    private static File put(String path, int w, int h, int color, int secondsAgo) throws Exception {
        // The parent folder's name becomes the album name the picker shows, for example "Camera"
        // for DCIM/Camera.
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            if (color == 0) {
                o.write("not an image".getBytes());
            } else {
                Bitmap b = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
                b.eraseColor(color);
                b.compress(Bitmap.CompressFormat.JPEG, 90, o);
            }
        }
        // The modification time sets the order, so a smaller secondsAgo means a newer image.
        f.setLastModified(System.currentTimeMillis() - secondsAgo * 1000L);
        return f;
    }

    /** Lets the clock run until cond holds (background loads take real time). */
    private void until(BooleanSupplier cond) throws Exception {
        // Gives up after 20 seconds of wall time; the assertion below then fails if cond still
        // doesn't hold.
        for (long end = System.currentTimeMillis() + 20000; !cond.getAsBoolean() && System.currentTimeMillis() < end; ) {
            d.settle(100);
        }
        assertTrue(cond.getAsBoolean());
    }

    private ImagePickerActivity openPicker() throws Exception {
        d.run("tap mClCreate");
        ImagePickerActivity p = (ImagePickerActivity) d.current();
        // The album list becomes visible only once the background scan has finished.
        until(() -> p.mRVAlbum.getVisibility() == View.VISIBLE);
        d.settle(100); // the next frame lays the albums out
        return p;
    }

    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    private String message() {
        return ((TextView) d.dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Returns the thumbnail at adapter position n in the album list or the image list, which must
     * already be laid out.
     */
    private ImageView image(ImagePickerActivity p, boolean albums, int n) {
        return ((ViewGroup) (albums ? p.mRVAlbum : p.mRVImage).getLayoutManager().findViewByPosition(n))
                .findViewById(albums ? R.id.ivThumbImage : R.id.ivImage);
    }

    @Test
    public void createOpensPickerForResultThenFace() throws Exception {
        File picked = put("DCIM/Camera/a.jpg", 40, 30, Color.RED, 10);
        ImagePickerActivity p = openPicker();
        p.setResult(Activity.RESULT_OK, new Intent().putExtra(ImagePickerActivity.EXTRA_SELECTED_URI, picked.getPath()));
        p.finish();
        // Gives time to deliver the picker's result to the main screen and to start the next
        // activity.
        d.settle(500);
        assertTrue(d.current() instanceof FaceActivity);
        // The face editor gets the picked file's absolute path in the "galleryImg" extra.
        assertEquals(picked.getAbsolutePath(), d.current().getIntent().getStringExtra("galleryImg"));
    }

    @Test
    public void picksAlbumImageAndReturnsTheCrop() throws Exception {
        put("DCIM/Camera/old.jpg", 200, 200, Color.BLUE, 300);
        put("DCIM/Camera/new.jpg", 400, 300, Color.RED, 200);
        put("Pictures/Blue/b.jpg", 100, 100, Color.BLUE, 100);
        // A text file in Download must not create a "Download" album.
        put("Download/notes.txt", 0, 0, 0, 50);
        ImagePickerActivity p = openPicker();
        // albums by newest image; the non-image file is no album
        assertEquals(2, p.mRVAlbum.getAdapter().getItemCount());
        // Blue's newest image is 100 s old and Camera's is 200 s old, so Blue is listed first.
        assertEquals("Blue", p.mAlbumList.get(0).name);
        assertEquals("Camera", p.mAlbumList.get(1).name);
        assertEquals(2, p.mAlbumList.get(1).count);
        until(() -> image(p, true, 1).getDrawable() instanceof BitmapDrawable);
        int cover = ((BitmapDrawable) image(p, true, 1).getDrawable()).getBitmap().getPixel(5, 5);
        // Camera holds old.jpg (blue) and new.jpg (red); a red cover shows the newest image is
        // used.
        assertTrue("newest as cover", Color.red(cover) > 200 && Color.blue(cover) < 50);
        d.run("item rvAlbum 1");
        assertEquals("Camera", text("folderTitle"));
        // Done stays hidden until an image is selected.
        assertEquals(View.INVISIBLE, p.getBinding().doneView.getVisibility());
        until(() -> image(p, false, 0).getDrawable() != null);
        // Images are listed newest first, so position 0 is new.jpg.
        d.run("item rvImage 0");
        assertEquals(View.VISIBLE, p.getBinding().doneView.getVisibility());
        assertTrue(p.path.getPath().endsWith("new.jpg"));
        d.run("tap doneView");
        assertEquals("Crop Image", text("toolbar_title"));
        until(() -> p.mPBAlbum.getVisibility() == View.GONE);
        // drag the frame's bottom-right corner to the image's centre: the crop keeps the top-left quarter
        View crop = ((ViewGroup) p.cropFragment.getView()).getChildAt(0);
        // The test assumes a 16 dp margin, and scales the 400x300 image to fit inside it with its
        // aspect ratio kept.
        float m = 16 * p.getResources().getDisplayMetrics().density;
        float s = Math.min((crop.getWidth() - 2 * m) / 400f, (crop.getHeight() - 2 * m) / 300f);
        // Offsets that centre the scaled image. For example, in a 432x400 view at density 1, s =
        // min(400/400, 368/300) = 1, l = 16 and t = 50.
        float l = (crop.getWidth() - 400 * s) / 2, t = (crop.getHeight() - 300 * s) / 2;
        // Drags the bottom-right corner, here from (416,350) to (216,200). The last point is
        // repeated to hold the finger still before lifting.
        d.touch(crop, new float[][] {{l + 400 * s, t + 300 * s}, {l + 200 * s, t + 150 * s}, {l + 200 * s, t + 150 * s}}, 0);
        d.run("tap menu_crop");
        until(p::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(p).getResultCode());
        String out = shadowOf(p).getResultIntent().getStringExtra(ImagePickerActivity.EXTRA_SELECTED_URI);
        Bitmap cropped = BitmapFactory.decodeFile(out);
        // Half of 400x300 is about 200x150; 2 pixels of rounding are allowed.
        assertEquals(200, cropped.getWidth(), 2);
        assertEquals(150, cropped.getHeight(), 2);
    }

    @Test
    public void refusedOrFailedPermissionOffersSettings() throws Exception {
        d.run("deny android.permission.READ_MEDIA_IMAGES");
        d.run("tap mClCreate");
        assertTrue(d.current() instanceof MainActivity);
        assertEquals("Storage Permission Required To Load Image From External Storage.", message());
        // The negative button closes the dialog and shows a toast.
        d.run("tap button2");
        assertNull(d.dialog());
        assertEquals("Permission Required!", ShadowToast.getTextOfLatestToast());
        d.run("deny android.permission.READ_MEDIA_IMAGES");
        d.run("tap mClCreate");
        // Clears the record of intents sent outside the app, so index 0 below is the one from the
        // positive button.
        d.external.clear();
        d.find("button1").performClick();
        d.settle(300);
        Intent settings = d.external.get(0);
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        // The settings screen opens on this app's own details through a package: URI.
        assertEquals("package:" + d.app.getPackageName(), settings.getDataString());
        // a second request while one is running: Dexter's error gives the same dialog
        d.find("mClCreate").performClick();
        d.find("mClCreate").performClick();
        assertEquals("Storage Permission Required To Load Image From External Storage.", message());
        d.settle(1000);
        // Once the running request ends, the picker does open.
        assertTrue(d.current() instanceof ImagePickerActivity);
    }

    @Test
    public void corruptedImageIsMarkedAndRefused() throws Exception {
        put("Download/broken.jpg", 0, 0, 0, 10);
        ImagePickerActivity p = openPicker();
        // A padding of 50 on the thumbnail is how the test recognises an image that could not be
        // loaded.
        until(() -> image(p, true, 0).getPaddingLeft() == 50);
        d.run("item rvAlbum 0");
        until(() -> image(p, false, 0).getPaddingLeft() == 50);
        d.run("item rvImage 0");
        assertEquals("This image is corrupted. Please select another image.", message());
        // The refused image is not selected, and done does not become visible.
        assertNull(p.path);
        d.run("tap button1");
        assertNull(d.dialog());
        assertNotEquals(View.VISIBLE, p.getBinding().doneView.getVisibility());
    }

    @Test
    public void backLeavesCropThenAlbumThenPicker() throws Exception {
        put("DCIM/Camera/a.jpg", 40, 30, Color.RED, 10);
        ImagePickerActivity p = openPicker();
        d.run("item rvAlbum 0");
        d.run("tap ivFolderBack");
        assertEquals(View.VISIBLE, p.mRVAlbum.getVisibility());
        d.run("item rvAlbum 0");
        until(() -> image(p, false, 0).getDrawable() != null);
        d.run("item rvImage 0");
        d.run("tap doneView");
        d.run("back");
        // Back from the crop screen removes the crop fragment and shows the image grid again.
        assertNull(p.cropFragment);
        assertEquals(View.VISIBLE, p.mRVImage.getVisibility());
        d.run("back");
        assertEquals(View.VISIBLE, p.mRVAlbum.getVisibility());
        assertEquals(View.GONE, p.mRVImage.getVisibility());
        // Back from an album returns to the album list and stays in the picker.
        assertSame(p, d.current());
        d.run("back");
        assertTrue(d.current() instanceof MainActivity);
        openPicker();
        // The toolbar back button also closes the picker.
        d.run("tap ivBack");
        assertTrue(d.current() instanceof MainActivity);
    }
}
