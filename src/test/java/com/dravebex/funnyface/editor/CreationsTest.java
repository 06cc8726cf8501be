/*
 * Drives the My Creations screen end to end through a Device, starting from the main screen as a
 * user would. Each test writes numbered JPEGs with rising modification times into
 * Pictures/FunnyFace Wrap, taps into the gallery and waits until the background query has filled
 * the list. The tests then act through typed commands (tap, item, longitem, back). They check the
 * activity's public lists, view visibility, started intents, toasts, dialogs and the files left on
 * disk. The Device is kept for the rest of a test once booted, so a second open reuses the same
 * phone and its screen stack.
 */
package com.dravebex.funnyface.editor;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;
import com.dravebex.funnyface.editor.activity.FaceActivity;
import com.dravebex.funnyface.editor.activity.MainActivity;
import com.dravebex.funnyface.editor.activity.MyCreationActivity;
import java.io.File;
import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;
import ka.MediaItem;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 11, My Creations, driven from the main screen as a user would. */
@RunWith(RobolectricTestRunner.class)
public class CreationsTest {
    /**
     * Null at the start of each test, since JUnit builds a fresh instance per test method; set
     * either by the first open or by the test itself.
     */
    private Device d;
    /**
     * The creations folder prepared by the last open; tests list it directly to see which files a
     * delete left behind.
     */
    private File dir;

    /** Boots the phone (once) with n pictures in Pictures/FunnyFace Wrap (Image-1 oldest) and opens My Creations. */
    private MyCreationActivity open(int n) throws Exception {
        // Booting only when no device exists matters because boot empties storage: a second open
        // keeps the files and stack already there, and myCreations can write its Other picture
        // before the first open.
        if (d == null) d = new Device(new PrintStream(OutputStream.nullOutputStream())).boot();
        dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "FunnyFace Wrap");
        dir.mkdirs();
        for (int i = 1; i <= n; i++) {
            File f = Device.picture(new File(dir, "Image-" + i + ".jpg"), 8, 8);
            // Times one second apart make Image-n newer as n grows, so with n = 3 the list is
            // expected newest first: Image-3, Image-2, Image-1.
            f.setLastModified(1_000_000_000_000L + i * 1000L);
        }
        d.run("tap mClGallery");
        return listed();
    }

    /** Lets the clock run until the pictures, queried in the background, are in the list, and a frame lays it out. */
    private MyCreationActivity listed() throws Exception {
        MyCreationActivity a = (MyCreationActivity) d.current();
        // Advances the clock in 100 ms settles until the adapter is set, giving up after 20 s of
        // wall time; on timeout it still returns the activity and the assertions that follow fail
        // instead.
        for (long end = System.currentTimeMillis() + 20000; a.mRVFolder.getAdapter() == null && System.currentTimeMillis() < end; ) {
            d.settle(100);
        }
        // One more settle lets a frame lay out the rows, which item and longitem need in order to
        // find children by position.
        d.settle(100);
        return a;
    }

    /**
     * Keeps only file names, so assertions don't depend on the temporary storage path.
     */
    private static List<String> names(List<MediaItem> items) {
        List<String> out = new ArrayList<>();
        for (MediaItem m : items) out.add(new File(m.path).getName());
        return out;
    }

    /**
     * Goes through Device.find, so a view on an open dialog wins over one with the same id on the
     * screen.
     */
    private String text(String id) {
        return ((TextView) d.find(id)).getText().toString();
    }

    @Test
    public void myCreations() throws Exception {
        // a picture elsewhere in Pictures is not a creation
        d = new Device(new PrintStream(OutputStream.nullOutputStream())).boot();
        Device.picture(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Other/Other.jpg"), 8, 8);
        MyCreationActivity a = open(3);
        assertEquals(List.of("Image-3.jpg", "Image-2.jpg", "Image-1.jpg"), names(a.allpictures));
        assertEquals(View.GONE, a.binding.mEmptyLayout.getVisibility());
        // A plain tap on the first row opens the preview; its caption is the name plus the
        // one-based position out of the count.
        d.run("item folderRecycler 0");
        assertEquals("Image-3.jpg  (1/3)", text("previewName"));
        d.run("tap previewOverlay");
        assertEquals(View.GONE, d.find("previewOverlay").getVisibility());
        d.run("item thumbRecycler 1");
        assertEquals("Image-2.jpg  (2/3)", text("previewName"));
        // Tapping a thumbnail in the preview makes that picture the only selected one.
        assertEquals(List.of("Image-2.jpg"), names(a.selectedPictures));
        d.run("back");
        // Back closes the preview fragment tagged frag without leaving the screen.
        assertNull(a.getSupportFragmentManager().findFragmentByTag("frag"));
        d.run("longitem folderRecycler 0");
        d.run("longitem folderRecycler 2");
        // Selection keeps list order, newest first, not the order of the presses.
        assertEquals(List.of("Image-3.jpg", "Image-1.jpg"), names(a.selectedPictures));
        d.find("mIVShare").performClick();
        // The click is made directly, so no settle runs and Device.follow has not yet drained the
        // share intent from the shadow application.
        Intent share = shadowOf(d.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND_MULTIPLE, share.getAction());
        ArrayList<Uri> uris = share.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(2, uris.size());
        // The authority is the package name plus .provider, so shared files are offered through
        // the app's FileProvider.
        assertEquals(a.getPackageName() + ".provider", uris.get(0).getAuthority());
        assertTrue(uris.get(1).getPath().endsWith("Image-1.jpg"));
        d.run("tap mIVDelete");
        assertEquals("Are you sure you want to Delete?", text("txtMessage"));
        d.run("tap btnPositive");
        assertEquals(List.of("Image-2.jpg"), List.of(dir.list()));
        // Deleting brings up a new My Creations instance, which listed waits for; assertNotSame
        // proves it is a different object.
        MyCreationActivity again = listed();
        assertNotSame(a, again);
        assertEquals(List.of("Image-2.jpg"), names(again.allpictures));
        // create post: the picker for 103, whose picked image opens the face editor
        d.run("tap mCreatePost");
        Activity picker = d.current();
        assertEquals("ImagePickerActivity", picker.getClass().getSimpleName());
        String path = new File(dir, "Image-2.jpg").getAbsolutePath();
        // The picker's UI is not used: setting its result and finishing lets Device.follow deliver
        // onActivityResult to My Creations, which then opens the face editor with the picked path.
        picker.setResult(Activity.RESULT_OK, new Intent().putExtra("EXTRA_SELECTED_URI", path));
        picker.finish();
        d.settle(500);
        assertTrue(d.current() instanceof FaceActivity);
        assertEquals(path, d.current().getIntent().getStringExtra("galleryImg"));
    }

    @Test
    public void shareAndDeleteWithAndWithoutSelection() throws Exception {
        MyCreationActivity a = open(2);
        d.find("mIVShare").performClick();
        // With nothing selected, share starts no activity and only shows a toast.
        assertNull(shadowOf(d.app).getNextStartedActivity());
        assertEquals("Please Select Images", ShadowToast.getTextOfLatestToast());
        // Reset so the next check sees only the toast from delete.
        ShadowToast.reset();
        d.run("tap mIVDelete");
        assertEquals("Please Select Images", ShadowToast.getTextOfLatestToast());
        // Delete without a selection shows the same toast and opens no confirm dialog.
        assertNull(d.dialog());
        // selecting and unselecting the same picture leaves selection mode and hides the actions
        d.run("longitem folderRecycler 1");
        assertEquals(View.VISIBLE, a.binding.mIVShare.getVisibility());
        d.run("longitem folderRecycler 1");
        assertFalse(a.selectionMode);
        assertNotEquals(View.VISIBLE, a.binding.mIVDelete.getVisibility());
        // CANCEL keeps the files and the selection
        d.run("longitem folderRecycler 1");
        d.run("tap mIVDelete");
        // The negative button's id is spelled as in the layout.
        d.run("tap btnNagative");
        assertNull(d.dialog());
        assertEquals(2, dir.list().length);
        assertEquals(List.of("Image-1.jpg"), names(a.selectedPictures));
    }

    @Test
    public void backBranches() throws Exception {
        // An empty folder shows the empty layout instead of the list.
        MyCreationActivity a = open(0);
        assertEquals(View.VISIBLE, a.binding.mEmptyLayout.getVisibility());
        // With nothing selected and no preview open, back finishes My Creations and the main
        // screen is on top again.
        d.run("back");
        assertTrue(a.isFinishing());
        assertTrue(d.current() instanceof MainActivity);
        // The device is kept, so this open only adds two files and taps the gallery again from the
        // main screen.
        a = open(2);
        d.run("item folderRecycler 1");
        // mIVBack with the preview open closes it and clears the selection but stays on the
        // screen.
        d.run("tap mIVBack");
        assertNull(a.getSupportFragmentManager().findFragmentByTag("frag"));
        assertFalse(a.selectionMode);
        assertTrue(a.selectedPictures.isEmpty());
        d.run("longitem folderRecycler 0");
        // Back in selection mode only leaves selection mode; the same activity stays current.
        d.run("back");
        assertSame(a, d.current());
        assertFalse(a.selectionMode);
        assertTrue(a.selectedPictures.isEmpty());
        assertNotEquals(View.VISIBLE, a.binding.mIVShare.getVisibility());
        // With no preview and no selection, mIVBack leaves the screen.
        d.run("tap mIVBack");
        assertTrue(d.current() instanceof MainActivity);
    }
}
