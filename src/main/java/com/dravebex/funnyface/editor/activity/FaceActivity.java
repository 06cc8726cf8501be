/*
 * Decodes the image at the "galleryImg" path, hands it to an ImageGLSurfaceView and builds a
 * CGEDeformFilterWrapper for it on the renderer's queue. Drags become deform steps queued on that
 * same queue, and so do undo, the end of a stroke and release. The filter is therefore created,
 * used and freed in queue order on one thread. deformWrapper is null until the creation task runs
 * and again from onDestroy on, and the touch listener, undo and stroke end all check it. Saving
 * goes through StoragePermissionCallback, which reads the rendered bitmap and launches
 * SaveImageCoroutine in the activity's lifecycle scope.
 */
package com.dravebex.funnyface.editor.activity;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import com.dravebex.funnyface.editor.R;
import com.google.firebase.analytics.FirebaseAnalytics;

import org.wysaid.nativePort.CGEDeformFilterWrapper;
import org.wysaid.view.ImageGLSurfaceView;

import app.camera.ActionRunner;
import app.handlers.AdActivity;
import app.handlers.DismissAndQueueClickListener;
import app.handlers.DismissClickListener;
import app.handlers.FaceIntensityListener;
import app.handlers.FaceSeekBarListener;
import app.handlers.FaceViewListener;
import app.handlers.MeshToggleRunnable;
import app.handlers.ModeClickListener;
import app.handlers.SaveImageCoroutine;
import app.handlers.TouchDeformRunnable;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * The face editor: shows the picked image ("galleryImg", a file path) on the renderer and deforms
 * it where the user drags, in the chosen mode.
 */
public final class FaceActivity extends AdActivity {

    /** The deform applied by a drag; TouchDeformRunnable picks its call by the ordinal. */
    public enum DeformMode {
        /**
         * Declared in the same order as modeButtons, so a mode's ordinal is also its button's
         * index; reordering either one breaks selectMode and the button wiring in onCreate.
         */
        Restore, Forward, Bloat, Wrinkle
    }

    /**
     * Set in onCreate only once the bitmap has decoded; it stays null when the screen closes
     * early, which onDestroy checks.
     */
    public ImageGLSurfaceView glSurfaceView;
    /**
     * Read and written both on the UI thread (onTouch, onDestroy) and on the renderer's queue
     * (creation, undo, stroke end).
     */
    public CGEDeformFilterWrapper deformWrapper;
    public boolean showMesh = false;
    // Match the sliders' starting positions (intensity 35 of 100, strength 100 of 300).
    public float intensity = 0.35f;
    public float strength = 100.0f;
    /**
     * Copied from strength when each stroke starts, so moving the strength slider mid-stroke
     * leaves the current stroke's brush unchanged.
     */
    public float brushRadius = 100.0f;
    public DeformMode deformMode = DeformMode.Forward;
    public FirebaseAnalytics firebaseAnalytics;

    /**
     * Indexed by DeformMode ordinal.
     */
    private TextView[] modeButtons;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_face);
        firebaseAnalytics = o8.a_2.a();

        // A missing extra and an undecodable file both give a null bitmap. The screen then
        // finishes before any view or filter is set up, leaving glSurfaceView and deformWrapper
        // null.
        String path = getIntent().getStringExtra("galleryImg");
        Bitmap bitmap = path != null ? BitmapFactory.decodeFile(path) : null;
        if (bitmap == null) {
            Toast.makeText(this, "Unable to open the image", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }

        glSurfaceView = findViewById(R.id.glSurfaceView);
        glSurfaceView.setSurfaceCreatedCallback(new FaceViewListener(this));
        glSurfaceView.setImageBitmap(bitmap);
        // Copied to final locals so the lambda, which runs later on the renderer's queue, can use
        // them.
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        // The filter is made on the renderer's queue, where every later deform step runs.
        glSurfaceView.queueEvent(new org.wysaid.view.a_2(glSurfaceView, () -> {
            CGEDeformFilterWrapper wrapper = CGEDeformFilterWrapper.create(width, height, 10.0f);
            wrapper.nativeSetUndoSteps(wrapper.a, 200);
            // Published only after setup, so the touch listener and undo never see a filter whose
            // undo steps have not been set.
            deformWrapper = wrapper;
        }));
        // Registered before the filter exists; until deformWrapper is set, the listener returns
        // false, so early touches start no stroke.
        glSurfaceView.setOnTouchListener(new DeformTouchListener(this));

        modeButtons = new TextView[]{
                findViewById(R.id.btnRestore), findViewById(R.id.btnForward),
                findViewById(R.id.btnBloat), findViewById(R.id.btnWrinkle)};
        for (DeformMode mode : DeformMode.values()) {
            // The lambda captures each loop's mode, so every button selects the mode at its own
            // ordinal.
            modeButtons[mode.ordinal()].setOnClickListener(v -> selectMode(mode));
        }
        // Marks the starting mode, Forward, so the buttons match deformMode from the start.
        selectMode(deformMode);

        SeekBar strengthBar = findViewById(R.id.sbStrength);
        // Strength 100 sets the slider to progress 100, and intensity 0.35 × 100 rounds to
        // progress 35.
        strengthBar.setProgress((int) strength);
        strengthBar.setOnSeekBarChangeListener(new FaceSeekBarListener(this));
        SeekBar intensityBar = findViewById(R.id.sbIntensity);
        intensityBar.setProgress(Math.round(intensity * 100.0f));
        intensityBar.setOnSeekBarChangeListener(new FaceIntensityListener(this));

        // Mesh toggling is queued on the renderer's queue, the same as every other filter call.
        findViewById(R.id.btnMesh).setOnClickListener(v -> glSurfaceView.queueEvent(new MeshToggleRunnable(this)));
        findViewById(R.id.btnUndo).setOnClickListener(v -> glSurfaceView.queueEvent(() -> {
            CGEDeformFilterWrapper wrapper = deformWrapper;
            // With no filter, or when nativeUndo returns false, nothing is re-rendered and
            // ActionRunner kind 2 is posted to the UI thread, because this code runs on the
            // renderer's queue.
            if (wrapper != null && wrapper.nativeUndo(wrapper.a)) {
                glSurfaceView.requestRender();
            } else {
                runOnUiThread(new ActionRunner(2, this));
            }
        }));
        // Reset is not done here: it waits for the confirmation dialog's YES button.
        findViewById(R.id.btnReset).setOnClickListener(v -> showResetDialog());
        findViewById(R.id.btnSave).setOnClickListener(new ModeClickListener(this, 0));
    }

    /**
     * Clears every button and then selects the one at the mode's ordinal, so exactly one button
     * shows as selected.
     */
    public void selectMode(DeformMode mode) {
        deformMode = mode;
        for (TextView button : modeButtons) {
            button.setSelected(false);
        }
        modeButtons[mode.ordinal()].setSelected(true);
    }

    private void showResetDialog() {
        // Inflated with no parent and not attached; the dialog's window becomes its parent once
        // setView places it.
        View root = getLayoutInflater().inflate(R.layout.dialog_custom_layout, null, false);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(root).create();
        if (dialog.getWindow() != null) {
            // A transparent window background lets the custom layout's own shape show instead of
            // the default dialog frame.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        ((ImageView) root.findViewById(R.id.iv_dialog_logo)).setImageResource(R.drawable.funny_face_logo);
        ((TextView) root.findViewById(R.id.txtTitle)).setText("Reset");
        ((TextView) root.findViewById(R.id.txtMessage)).setText("Are you sure you want to reset all changes?");
        TextView yes = root.findViewById(R.id.btnPositive);
        yes.setText("YES");
        yes.setOnClickListener(new DismissAndQueueClickListener(dialog, this));
        TextView no = root.findViewById(R.id.btnNagative);
        no.setText("NO");
        no.setOnClickListener(new DismissClickListener(dialog));
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // Clears the field on the UI thread first, so later touches return false. The native
        // release is queued behind any steps already waiting, so it runs after them. The wrapper
        // is kept in a final local because the field is already null when the release runs.
        final CGEDeformFilterWrapper wrapper = deformWrapper;
        if (wrapper != null && glSurfaceView != null) {
            deformWrapper = null;
            glSurfaceView.queueEvent(() -> wrapper.nativeRelease(wrapper.a));
        }
        super.onDestroy();
    }

    /**
     * Turns a drag on the renderer into deform steps queued on it: each move deforms from the last
     * point to the new one; lifting the finger keeps the stroke as one undo step.
     */
    public static final class DeformTouchListener implements View.OnTouchListener {
        public final FaceActivity activity;
        // Set by a deform step; the end of the stroke reads it on the same queue.
        public boolean deformed = false;
        /**
         * The last touch point in view coordinates. Each move deforms from here to the new point,
         * then this point moves up to it.
         */
        private float lastX;
        private float lastY;

        public DeformTouchListener(FaceActivity activity) {
            this.activity = activity;
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            FaceActivity activity = this.activity;
            ImageGLSurfaceView view = activity.glSurfaceView;
            // Returning false lets the touch go elsewhere while there is no filter, so no stroke
            // starts.
            if (activity.deformWrapper == null) {
                return false;
            }
            float x = event.getX();
            float y = event.getY();
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    // The strength slider sets the brush size of the next stroke.
                    activity.brushRadius = activity.strength;
                    lastX = x;
                    lastY = y;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Each step carries the view's size as read on the UI thread when the move
                    // arrives, and gets this listener so it can set deformed.
                    view.queueEvent(new org.wysaid.view.a_2(view, new TouchDeformRunnable(activity,
                            x, y, view.getWidth(), view.getHeight(), lastX, lastY, this)));
                    // Updated after queuing, because the step has already received the old point
                    // as its start.
                    lastX = x;
                    lastY = y;
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    // Queued behind the stroke's moves, so it runs after all of them. A stroke
                    // with no deform step, such as a plain tap, pushes nothing.
                    view.queueEvent(() -> {
                        CGEDeformFilterWrapper wrapper = activity.deformWrapper;
                        if (deformed && wrapper != null) {
                            wrapper.nativePushDeformStep(wrapper.a);
                        }
                        // Cleared at the end of every stroke so the next stroke starts without a
                        // stale flag.
                        deformed = false;
                    });
                    return true;
                // Other actions, such as a second pointer, are consumed without any effect.
                default:
                    return true;
            }
        }
    }

    /**
     * Runs once the storage permission is granted: takes the edited image from the renderer and
     * saves it through SaveImageCoroutine, which then opens the share screen.
     */
    public static final class StoragePermissionCallback extends Lambda implements Function0 {
        public final FaceActivity activity;

        public StoragePermissionCallback(FaceActivity activity) {
            super(0);
            this.activity = activity;
        }

        @Override
        public final Object invoke() {
            FaceActivity activity = this.activity;
            // The rendered result comes back through this callback; a null bitmap ends the save
            // silently.
            activity.glSurfaceView.getResultBitmap(bitmap -> {
                if (bitmap == null) {
                    return;
                }
                SaveImageCoroutine saver = new SaveImageCoroutine(bitmap, activity);
                // Launched in the lifecycle scope, so the save coroutine is cancelled if the
                // activity is destroyed first.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, continuation) -> saver.invoke(continuation));
            });
            return Unit.INSTANCE;
        }
    }
}
