/*
 * Runs the app as a phone and its user would. boot empties one storage folder, registers the media
 * provider and cameras, pauses frames, grants permissions and launches the launcher activity.
 * Screens live on a private stack of activity controllers. Each settle step calls follow, which
 * turns intents the app started into new stack entries or into the external list, answers pending
 * permission requests, and pops finishing activities while handing results to the caller below.
 * run parses one command, acts on views found by id name, settles 300 ms and prints the screen;
 * tests call the same public methods directly.
 */
package com.dravebex.funnyface.editor;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The phone and its user, under Robolectric: boots the app as a phone would, then acts on typed
 * commands (see README) and prints what the screen shows. Used by the start and by the tests.
 */
public final class Device {
    /** An activity on the back stack, with the request code its caller is waiting on (-1: none). */
    private static final class Screen {
        final ActivityController<? extends Activity> controller;
        /**
         * A negative code means no result is awaited; follow calls onActivityResult only for codes
         * of zero or more.
         */
        final int requestCode;
        final Intent intent;

        Screen(ActivityController<? extends Activity> controller, int requestCode, Intent intent) {
            this.controller = controller;
            this.requestCode = requestCode;
            this.intent = intent;
        }
    }

    /**
     * The application Robolectric built for the current test.
     */
    public final Application app = RuntimeEnvironment.getApplication();
    /**
     * Started intents that did not become screens, such as those without a component; show prints
     * them and then clears the list.
     */
    public final List<Intent> external = new ArrayList<>();
    /**
     * Back stack, bottom first; current() is the last entry.
     */
    private final List<Screen> stack = new ArrayList<>();
    /**
     * Permissions named by deny; each is consumed by the next request that asks for it.
     */
    private final Set<String> denied = new HashSet<>();
    private final PrintStream out;

    public Device(PrintStream out) {
        this.out = out;
    }

    /** Writes a blank w x h picture to f, PNG or JPEG as its name ends, with the folders it needs. */
    public static File picture(File f, int w, int h) throws Exception {
        f.getParentFile().mkdirs();
        try (FileOutputStream o = new FileOutputStream(f)) {
            // Only a .png suffix gives PNG; every other name, .jpg included, gets JPEG at quality
            // 90.
            Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).compress(f.getName().endsWith(".png")
                    ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, o);
        }
        return f;
    }

    /**
     * Static, so every Device in the JVM shares one folder; boot creates it once and empties it on
     * each boot.
     */
    private static java.nio.file.Path storage;

    /** Registers the host parts, grants the manifest's permissions and starts the launcher. */
    public Device boot() throws Exception {
        // one folder for the device's storage, as on a phone (Robolectric gives two by default);
        // the same folder, emptied, on each boot, as FileProvider keeps the roots it found
        if (storage == null) {
            storage = Files.createTempDirectory("sdcard");
        }
        try (java.util.stream.Stream<java.nio.file.Path> old = Files.walk(storage)) {
            // Reverse order deletes children before their folders; the root itself is kept so the
            // same path stays valid across boots.
            old.sorted(java.util.Comparator.reverseOrder()).filter(f -> !f.equals(storage)).forEach(f -> f.toFile().delete());
        }
        // Private and public external storage both point at the one folder, so Pictures resolves
        // to the same place either way.
        ShadowEnvironment.setExternalStorageDirectory(storage);
        ShadowEnvironment.setExternalStoragePublicDirectory(storage);
        Robolectric.setupContentProvider(device.MediaStoreProvider.class, "media");
        DeviceCamera.install();
        org.robolectric.shadows.ShadowChoreographer.setPaused(true); // frames come with the clock, as on a phone
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, app.getPackageName() + ".androidx-startup");
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
        // Every permission the manifest requests starts granted; the deny command revokes one
        // before it is asked for.
        shadowOf(app).grantPermissions(info.requestedPermissions);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Takes the first launcher activity the package manager resolves for this package.
        main.setClassName(app, app.getPackageManager().queryIntentActivities(main, 0).get(0).activityInfo.name);
        launch(main, -1);
        // Five seconds of clock let startup work and the first frames run before any command.
        settle(5000);
        return this;
    }

    public Activity current() {
        // Null when the stack is empty, which show reports as the app closed.
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).controller.get();
    }

    @SuppressWarnings("unchecked")
    private void launch(Intent intent, int requestCode) throws Exception {
        // Needs an explicit component; follow only calls launch for intents that have one.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity below = current();
        // setup takes the new activity through create, start and resume so it is visible before
        // anything else runs.
        ActivityController<? extends Activity> c = Robolectric.buildActivity(cls, intent).setup();
        // The screen below is paused and stopped only if it is not finishing; one that finished
        // itself is left for follow to destroy.
        if (below != null && !below.isFinishing()) {
            Screen under = stack.get(stack.size() - 1);
            under.controller.pause().stop();
        }
        stack.add(new Screen(c, requestCode, intent));
    }

    /** Dexter's request screen: the user grants what was not denied with the deny command. */
    private Object answered;

    /**
     * The shadow keeps returning the latest request, so comparing its identity with answered stops
     * the same request from being answered on every follow pass.
     */
    private void answerPermissions(Activity a) {
        ShadowActivity.PermissionsRequest req = shadowOf(a).getLastRequestedPermission();
        if (req == null || req == answered) {
            return;
        }
        answered = req;
        int[] results = new int[req.requestedPermissions.length];
        for (int i = 0; i < results.length; i++) {
            String p = req.requestedPermissions[i];
            // remove both tests and consumes the deny, so a denied permission is refused once and
            // later requests for it are granted.
            boolean no = denied.remove(p);
            results[i] = no ? PackageManager.PERMISSION_DENIED : PackageManager.PERMISSION_GRANTED;
            if (no) {
                // The app's grant state is updated as well, so later permission checks agree with
                // the result passed to the activity.
                shadowOf(app).denyPermissions(p);
            } else {
                shadowOf(app).grantPermissions(p);
            }
        }
        a.onRequestPermissionsResult(req.requestCode, req.requestedPermissions, results);
    }

    /** Runs the clock for ms, letting background work land, and follows activity changes. */
    public void settle(long ms) throws Exception {
        // Advances the main looper in 50 ms steps: ms = 300 gives seven steps (t = 0 to 300), so
        // 350 ms of clock, then a final idle for what is due at that time.
        long step = 50;
        for (long t = 0; t <= ms; t += step) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(step));
            // A short real sleep gives background threads time to post their results before the
            // next step.
            Thread.sleep(5);
            follow();
        }
        shadowOf(Looper.getMainLooper()).idle();
        follow();
    }

    /**
     * Repeats until a pass changes nothing, since launching or finishing one activity may start or
     * finish others.
     */
    private void follow() throws Exception {
        boolean changed = true;
        while (changed) {
            changed = false;
            // Drains the for-result records first so each plain started intent can be matched back
            // to its request code.
            List<ShadowActivity.IntentForResult> forResult = new ArrayList<>();
            ShadowActivity.IntentForResult r;
            while ((r = shadowOf(app).getNextStartedActivityForResult()) != null) {
                forResult.add(r);
            }
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                int code = -1;
                for (ShadowActivity.IntentForResult f : forResult) {
                    // filterEquals compares action, data, type, component and categories but not
                    // extras; the first match is removed so it is not used twice.
                    if (f.intent.filterEquals(next)) {
                        code = f.requestCode;
                        forResult.remove(f);
                        break;
                    }
                }
                // Only explicit intents to this package's classes, outside the excluded package
                // prefix, become screens; everything else goes to external.
                if (next.getComponent() != null && next.getComponent().getPackageName().equals(app.getPackageName())
                        && !next.getComponent().getClassName().startsWith("com.yalantis")) {
                    launch(next, code);
                    changed = true;
                } else {
                    external.add(next);
                }
            }
            if (current() != null) {
                // The newly current screen may have asked for permissions while it was being
                // created.
                answerPermissions(current());
            }
            // Walks from the top so removing entry i leaves the lower indexes valid.
            for (int i = stack.size() - 1; i >= 0; i--) {
                Screen s = stack.get(i);
                Activity a = s.controller.get();
                if (!a.isFinishing()) {
                    continue;
                }
                stack.remove(i);
                // After the removal, i equals the size only if the finished screen was the top
                // one; only then does the screen right below get the result and a restart.
                boolean top = i == stack.size();
                s.controller.pause().stop().destroy();
                Activity caller = i > 0 ? stack.get(i - 1).controller.get() : null;
                if (caller != null && top && !caller.isFinishing()) {
                    if (s.requestCode >= 0) {
                        // Called by reflection, with the result code and data the finished
                        // activity passed to setResult.
                        ReflectionHelpers.callInstanceMethod(Activity.class, caller, "onActivityResult",
                                ClassParameter.from(int.class, s.requestCode),
                                ClassParameter.from(int.class, shadowOf(a).getResultCode()),
                                ClassParameter.from(Intent.class, shadowOf(a).getResultIntent()));
                    }
                    // restart and resume bring back the caller that launch had paused and stopped.
                    stack.get(i - 1).controller.restart().resume();
                }
                changed = true;
            }
        }
    }

    public Dialog dialog() {
        // Only a dialog that is still showing counts; a dismissed one gives null.
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** The view with this id name on the open dialog, else on the current screen. */
    public View find(String name) {
        // App ids are tried first, then framework ids in the android package.
        int id = app.getResources().getIdentifier(name, "id", app.getPackageName());
        if (id == 0) {
            id = app.getResources().getIdentifier(name, "id", "android");
        }
        if (id == 0) {
            throw new IllegalArgumentException("no id " + name);
        }
        Dialog d = dialog();
        // The dialog is searched first, so its buttons win over views with the same id on the
        // screen behind it.
        View v = d != null ? d.getWindow().getDecorView().findViewById(id) : null;
        if (v == null && current() != null) {
            v = current().getWindow().getDecorView().findViewById(id);
        }
        if (v == null) {
            throw new IllegalArgumentException("no view " + name + " on screen");
        }
        return v;
    }

    /**
     * The first point is DOWN, the last is UP and the rest are MOVE, all sharing one down time;
     * two points give DOWN then UP, and a single point gives only DOWN.
     */
    public void touch(View v, float[][] points, long holdMs) throws Exception {
        long down = SystemClock.uptimeMillis();
        for (int i = 0; i < points.length; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == points.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            if (i == points.length - 1 && holdMs > 0) {
                // A positive hold advances the main looper before UP, so a long-press callback
                // posted at DOWN fires as it would on a phone.
                shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(holdMs));
            }
            MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, points[i][0], points[i][1], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    private View row(String id, int n) {
        RecyclerView list = (RecyclerView) find(id);
        // Only laid-out rows exist, so a position that has not been drawn or is scrolled off
        // throws.
        View child = list.getLayoutManager().findViewByPosition(n);
        if (child == null) {
            throw new IllegalArgumentException("no row " + n + " in " + id);
        }
        return child;
    }

    private void touchRow(String id, int n, long holdMs) throws Exception {
        View child = row(id, n);
        RecyclerView list = (RecyclerView) find(id);
        // The row's centre is in the list's coordinates, because the touch goes to the
        // RecyclerView and not to the row.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        // The same point twice gives DOWN and UP with no MOVE, so nothing counts as a scroll.
        touch(list, new float[][] {{x, y}, {x, y}}, holdMs);
    }

    /** Runs one typed command; returns false for an unknown one. */
    public boolean run(String line) throws Exception {
        String[] w = line.trim().split("\\s+");
        switch (w[0]) {
            // Does nothing itself; it falls through to the settle and print.
            case "show":
                break;
            case "tap":
                find(w[1]).performClick();
                break;
            case "longtap":
                find(w[1]).performLongClick();
                break;
            case "item":
                touchRow(w[1], Integer.parseInt(w[2]), 0);
                break;
            case "longitem":
                // Holding 100 ms past the long-press timeout lets the long press fire before UP.
                touchRow(w[1], Integer.parseInt(w[2]), ViewConfiguration.getLongPressTimeout() + 100);
                break;
            case "back":
                // Back goes to an open dialog first, as on a phone.
                Dialog d = dialog();
                if (d != null) {
                    d.onBackPressed();
                } else {
                    current().onBackPressed();
                }
                break;
            case "seek":
                // Calls ProgressBar's hidden setter with fromUser true and no animation, so a
                // SeekBar listener sees a user change, e.g. seek sbStrength 150.
                ReflectionHelpers.callInstanceMethod(ProgressBar.class, find(w[1]), "setProgressInternal",
                        ClassParameter.from(int.class, Integer.parseInt(w[2])), ClassParameter.from(boolean.class, true),
                        ClassParameter.from(boolean.class, false));
                break;
            case "drag": {
                float x1 = Float.parseFloat(w[2]), y1 = Float.parseFloat(w[3]), x2 = Float.parseFloat(w[4]), y2 = Float.parseFloat(w[5]);
                float[][] pts = new float[6][];
                for (int i = 0; i < 6; i++) {
                    // Six evenly spaced points, i/5 of the way: for 10 10 20 20 they are (10,10),
                    // (12,12), (14,14), (16,16), (18,18), (20,20), sent as DOWN, four MOVEs and
                    // UP.
                    pts[i] = new float[] {x1 + (x2 - x1) * i / 5, y1 + (y2 - y1) * i / 5};
                }
                touch(find(w[1]), pts, 0);
                break;
            }
            case "wait":
                settle(Long.parseLong(w[1]));
                break;
            case "put": {
                // The destination is everything after the first two words, so it may contain
                // spaces; the source path cannot.
                File to = new File(Environment.getExternalStorageDirectory(), line.trim().split("\\s+", 3)[2]);
                to.getParentFile().mkdirs();
                Files.copy(new File(w[1]).toPath(), to.toPath(), StandardCopyOption.REPLACE_EXISTING);
                break;
            }
            case "ls": {
                File[] files = new File(Environment.getExternalStorageDirectory(), line.trim().split("\\s+", 2)[1]).listFiles();
                if (files != null) {
                    Arrays.sort(files);
                    for (File f : files) {
                        out.println("  " + f.getName() + " " + f.length());
                    }
                }
                // Returns early, without settling or printing the screen.
                return true;
            }
            case "deny":
                denied.add(w[1]);
                // Recorded for the next request and revoked now, so a check made before the
                // request also sees it denied.
                shadowOf(app).denyPermissions(w[1]);
                break;
            case "frames":
                Frames.feed(current(), new File(w[1]), Integer.parseInt(w[2]));
                break;
            default:
                return false;
        }
        // Every other known command lets the clock run 300 ms and then prints the screen.
        settle(300);
        show();
        return true;
    }

    public void show() {
        Activity a = current();
        out.println("screen: " + (a == null ? "(none: app closed)" : a.getClass().getSimpleName()
                + (a.getIntent().getExtras() != null ? " " + a.getIntent().getExtras() : "")));
        if (a != null) {
            dump(a.getWindow().getDecorView(), "  ");
        }
        Dialog d = dialog();
        if (d != null) {
            out.println("dialog: " + d.getClass().getSimpleName());
            dump(d.getWindow().getDecorView(), "  ");
        }
        CharSequence toast = ShadowToast.getTextOfLatestToast();
        // The latest toast stays until reset, so it prints after every later command too.
        if (toast != null) {
            out.println("toast: " + toast);
        }
        for (Intent i : external) {
            out.println("sent: " + i.getAction() + " " + (i.getData() != null ? i.getData() : "")
                    + (i.getComponent() != null ? " to " + i.getComponent().getClassName() : "")
                    + (i.getExtras() != null ? " " + new java.util.TreeSet<>(i.getExtras().keySet()) : ""));
        }
        // Cleared so each external intent prints once.
        external.clear();
    }

    private void dump(View v, String indent) {
        // A view that is not visible is skipped along with its whole subtree.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only positive ids get a name; resName returns null for ids that are not resources.
        String id = v.getId() > 0 && v.getId() != View.NO_ID ? resName(v.getId()) : null;
        String text = v instanceof TextView ? ((TextView) v).getText().toString() : null;
        // Views with neither id nor text are not printed, but their children are still walked at
        // the same indent.
        boolean print = id != null || (text != null && !text.isEmpty());
        if (print) {
            out.println(indent + (id != null ? id : "-") + " " + v.getClass().getSimpleName()
                    + (text != null && !text.isEmpty() ? " \"" + text + "\"" : "")
                    + (v instanceof ProgressBar ? " " + ((ProgressBar) v).getProgress() : ""));
        }
        // A printed RecyclerView with more than 12 children is listed without its rows, keeping
        // the output short.
        if (v instanceof ViewGroup && !(v instanceof RecyclerView && print && ((RecyclerView) v).getChildCount() > 12)) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                dump(g.getChildAt(i), print ? indent + "  " : indent);
            }
        }
    }

    private String resName(int id) {
        try {
            // Lookup failures become null, so dump simply prints no id.
            return app.getResources().getResourceEntryName(id);
        } catch (Exception e) {
            return null;
        }
    }
}
