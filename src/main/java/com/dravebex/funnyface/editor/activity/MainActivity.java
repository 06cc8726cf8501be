/*
 * Runs the home screen. onCreate inflates the main layout and checks that twenty child views
 * exist. It builds the binding from the root and nine of them, starts the shimmer, requests a
 * native ad into the ad frame and gives the four menu cards click listeners. Each back press
 * builds a new bottom-sheet exit dialog and keeps it in a field, which onPause dismisses. Results
 * for request codes 1 and 103 go through AdActivity's showInterstitial as a pair of Function0
 * actions, and the gallery pair opens FaceActivity with the chosen image path.
 */
package com.dravebex.funnyface.editor.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.dravebex.funnyface.editor.R;

import app.handlers.AdActivity;
import app.handlers.DeveloperPageClickListener;
import app.handlers.LogoPlaceholderState;
import app.handlers.CardAdState;
import app.handlers.MainActionClickListener;
import app.handlers.ShimmerLoadingState;
import app.imagepicker.ActionClickListener;
import app.imagepicker.ExitClickListener;

import ads.AdLoader;

import clicklisteners.MenuClickListener;
import clicklisteners.NavClickListener;

import androidx.appcompat.app.AppCompatDialog;

import androidx.viewbinding.ViewBindings;

import bindings.ActivityMainBinding;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.io.File;

/**
 * Every lifecycle override here calls its super method first, except onBackPressed, which never
 * calls super.
 */
public final class MainActivity extends AdActivity {

    public static final int INITIAL_STATE = 0;
    /**
     * Set only once onCreate has found every required view, and read through getBinding, which
     * throws while it is still unset.
     */
    public ActivityMainBinding binding;
    /**
     * Replaced on every back press, so it always refers to the sheet built most recently, and
     * onPause dismisses only that one.
     */
    public BottomSheetDialog bottomSheetDialog;

    /**
     * Since super is not called, the default back behaviour of finishing the activity does not
     * run, and the exit sheet appears in its place.
     */
    @Override
    public final void onBackPressed() {
        // A new sheet is built per press rather than reused, and it is assigned to the field at
        // once so the rest of the method and onPause work on it.
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this);
        this.bottomSheetDialog = bottomSheetDialog;
        Window window = bottomSheetDialog.getWindow();
        if (window != null) {
            // The animation style is applied to the window before any content is set, and only if
            // the dialog already has a window.
            window.setWindowAnimations(R.style.DialogAnimation);
        }

        // Inflated with no parent and not attached, so the view only enters the hierarchy when it
        // becomes the sheet's content further down.
        View view = getLayoutInflater().inflate(R.layout.exit_dialog_custom_layout, null, false);
        // id always holds the ID being looked up, so the exception at the end names the first
        // missing view. Each lookup runs only if all earlier ones succeeded.
        int id = R.id.btnNagative;
        TextView btnNegative = (TextView) ViewBindings.findChildViewById(view, R.id.btnNagative);
        if (btnNegative != null) {
            id = R.id.btnPositive;
            TextView btnPositive = (TextView) ViewBindings.findChildViewById(view, R.id.btnPositive);
            if (btnPositive != null) {
                id = R.id.constraintLayout10;
                ConstraintLayout layout10 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout10);
                if (layout10 != null) {
                    id = R.id.constraintLayout2;
                    ConstraintLayout layout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout2);
                    if (layout2 != null) {
                        id = R.id.constraintLayout4;
                        ConstraintLayout layout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout4);
                        if (layout4 != null) {
                            id = R.id.constraintLayout8;
                            ConstraintLayout layout8 = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.constraintLayout8);
                            if (layout8 != null) {
                                id = R.id.fl_adplaceholder;
                                FrameLayout flAdPlaceholder = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fl_adplaceholder);
                                if (flAdPlaceholder != null) {
                                    id = R.id.mFLad;
                                    FrameLayout flAd = (FrameLayout) ViewBindings.findChildViewById(view, R.id.mFLad);
                                    if (flAd != null) {
                                        id = R.id.txtMessage;
                                        TextView txtMessage = (TextView) ViewBindings.findChildViewById(view, R.id.txtMessage);
                                        if (txtMessage != null) {
                                            id = R.id.txtTitle;
                                            TextView txtTitle = (TextView) ViewBindings.findChildViewById(view, R.id.txtTitle);
                                            if (txtTitle != null) {
                                                // The layout's root must be a ConstraintLayout, or
                                                // this cast throws a ClassCastException before the
                                                // sheet is shown.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                BottomSheetDialog bottomSheetDialog2 = this.bottomSheetDialog;
                                                if (bottomSheetDialog2 != null) {
                                                    Window window2 = bottomSheetDialog2.getWindow();
                                                    if (window2 != null) {
                                                        // A transparent window background leaves the
                                                        // inflated layout as the only thing drawn behind the
                                                        // sheet content.
                                                        window2.setBackgroundDrawableResource(android.R.color.transparent);
                                                    }
                                                }
                                                // The title, message and button labels are literal
                                                // English strings set in code, not string resources.
                                                txtTitle.setText("Exit App");
                                                txtMessage.setText("Are you sure you want to exit?");
                                                btnNegative.setText("CANCEL");
                                                // The cancel and exit buttons each get a listener
                                                // built with this activity and the int argument 1.
                                                btnNegative.setOnClickListener(new ActionClickListener(this, 1));
                                                btnPositive.setText("EXIT");
                                                btnPositive.setOnClickListener(new ExitClickListener(this, 1));
                                                BottomSheetDialog bottomSheetDialog3 = this.bottomSheetDialog;
                                                if (bottomSheetDialog3 != null) {
                                                    // A cancelable sheet also closes on the back key or
                                                    // an outside touch, with no click on either button.
                                                    bottomSheetDialog3.setCancelable(true);
                                                }
                                                BottomSheetDialog bottomSheetDialog4 = this.bottomSheetDialog;
                                                if (bottomSheetDialog4 != null) {
                                                    // The content is set before show is called, so the
                                                    // sheet opens already filled with the exit layout.
                                                    bottomSheetDialog4.setContentView(root);
                                                }
                                                BottomSheetDialog bottomSheetDialog5 = this.bottomSheetDialog;
                                                if (bottomSheetDialog5 != null) {
                                                    bottomSheetDialog5.show();
                                                    return;
                                                }
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This point is reached only when a lookup returned null. getResourceName gives the full
        // name of the ID held in id at that moment, such as
        // "com.dravebex.funnyface.editor:id/txtTitle" when only the title view is missing.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The order below matters: the binding must be assigned before setContentView and the later
     * getBinding calls, or those calls throw.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent, and the root becomes the activity's content only once every
        // lookup below has passed.
        View contentView = getLayoutInflater().inflate(R.layout.activity_main, null, false);
        // Same lookup pattern as onBackPressed. id names the failing ID, and any missing view
        // throws before binding is assigned.
        int id = R.id.imageView;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(contentView, R.id.imageView);
        if (imageView != null) {
            id = R.id.imageView1;
            ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(contentView, R.id.imageView1);
            if (imageView1 != null) {
                id = R.id.imageView2;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(contentView, R.id.imageView2);
                if (imageView2 != null) {
                    id = R.id.imageView3;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(contentView, R.id.imageView3);
                    if (imageView3 != null) {
                        id = R.id.mBgImg;
                        ImageView mBgImg = (ImageView) ViewBindings.findChildViewById(contentView, R.id.mBgImg);
                        if (mBgImg != null) {
                            id = R.id.mCVAd;
                            CardView mCVAd = (CardView) ViewBindings.findChildViewById(contentView, R.id.mCVAd);
                            if (mCVAd != null) {
                                id = R.id.mClBg;
                                ConstraintLayout mClBg = (ConstraintLayout) ViewBindings.findChildViewById(contentView, R.id.mClBg);
                                if (mClBg != null) {
                                    id = R.id.mClCamera;
                                    CardView mClCamera = (CardView) ViewBindings.findChildViewById(contentView, R.id.mClCamera);
                                    if (mClCamera != null) {
                                        id = R.id.mClCreate;
                                        CardView mClCreate = (CardView) ViewBindings.findChildViewById(contentView, R.id.mClCreate);
                                        if (mClCreate != null) {
                                            id = R.id.mClGallery;
                                            CardView mClGallery = (CardView) ViewBindings.findChildViewById(contentView, R.id.mClGallery);
                                            if (mClGallery != null) {
                                                id = R.id.mClMoreApps;
                                                CardView mClMoreApps = (CardView) ViewBindings.findChildViewById(contentView, R.id.mClMoreApps);
                                                if (mClMoreApps != null) {
                                                    id = R.id.mFLAd;
                                                    FrameLayout mFLAd = (FrameLayout) ViewBindings.findChildViewById(contentView, R.id.mFLAd);
                                                    if (mFLAd != null) {
                                                        id = R.id.mTVAd;
                                                        TextView mTVAd = (TextView) ViewBindings.findChildViewById(contentView, R.id.mTVAd);
                                                        if (mTVAd != null) {
                                                            id = R.id.mTvHomeMsg;
                                                            TextView mTvHomeMsg = (TextView) ViewBindings.findChildViewById(contentView, R.id.mTvHomeMsg);
                                                            if (mTvHomeMsg != null) {
                                                                id = R.id.mTvHomeTitle;
                                                                TextView mTvHomeTitle = (TextView) ViewBindings.findChildViewById(contentView, R.id.mTvHomeTitle);
                                                                if (mTvHomeTitle != null) {
                                                                    id = R.id.shimmer_view_container;
                                                                    ShimmerFrameLayout shimmerContainer = (ShimmerFrameLayout) ViewBindings.findChildViewById(contentView, R.id.shimmer_view_container);
                                                                    if (shimmerContainer != null) {
                                                                        id = R.id.textView3;
                                                                        TextView textView3 = (TextView) ViewBindings.findChildViewById(contentView, R.id.textView3);
                                                                        if (textView3 != null) {
                                                                            id = R.id.textView4;
                                                                            TextView textView4 = (TextView) ViewBindings.findChildViewById(contentView, R.id.textView4);
                                                                            if (textView4 != null) {
                                                                                id = R.id.textView5;
                                                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(contentView, R.id.textView5);
                                                                                if (textView5 != null) {
                                                                                    id = R.id.textView6;
                                                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(contentView, R.id.textView6);
                                                                                    if (textView6 != null) {
                                                                                        // Only the root and nine views reach the binding.
                                                                                        // The other eleven lookups, the four image views,
                                                                                        // mClBg, the two home texts and textView3 to
                                                                                        // textView6, serve only to throw early if the layout
                                                                                        // lacks them.
                                                                                        this.binding = new ActivityMainBinding((ConstraintLayout) contentView, mBgImg, mCVAd, mClCamera, mClCreate, mClGallery, mClMoreApps, mFLAd, mTVAd, shimmerContainer);
                                                                                        // From here on getBinding returns this binding,
                                                                                        // which all the following lines rely on.
                                                                                        setContentView(getBinding().rootView);
                                                                                        // The shimmer starts before the ad request, so it is
                                                                                        // already running while the ad loads.
                                                                                        getBinding().shimmerViewContainer.startShimmer();

                                                                                        FrameLayout frameLayout = getBinding().mFLAd;
                                                                                        // The frame was already null-checked during the
                                                                                        // lookups. This check throws a NullPointerException
                                                                                        // naming "binding.mFLAd" only if the binding holds
                                                                                        // null in that field.
                                                                                        Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.mFLAd");
                                                                                        // The ad goes into mFLAd, and the three state
                                                                                        // objects built on this activity are handed over
                                                                                        // with it.
                                                                                        AdLoader.loadNativeAd(this, frameLayout, new LogoPlaceholderState(this), new CardAdState(this), new ShimmerLoadingState(this));
                                                                                        // parseColor reads the #RRGGBB string as an opaque
                                                                                        // color, so "#DFE7E4" gives the int 0xFFDFE7E4 for
                                                                                        // the status bar.
                                                                                        getWindow().setStatusBarColor(Color.parseColor("#DFE7E4"));

                                                                                        // Each of the four menu cards gets its own listener
                                                                                        // object built on this activity, and the create card
                                                                                        // and the camera card also pass the int 1.
                                                                                        getBinding().mClCreate.setOnClickListener(new MenuClickListener(1, this));
                                                                                        getBinding().mClMoreApps.setOnClickListener(new DeveloperPageClickListener(this));
                                                                                        getBinding().mClGallery.setOnClickListener(new MainActionClickListener(this));
                                                                                        getBinding().mClCamera.setOnClickListener(new NavClickListener(1, this));
                                                                                        return;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String resourceName = contentView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Kotlin-style accessor for binding. Before onCreate sets it,
     * throwUninitializedPropertyAccessException throws with the name "binding", and the throw null
     * after it is never reached.
     */
    public final ActivityMainBinding getBinding() {
        ActivityMainBinding activityMainBinding = this.binding;
        if (activityMainBinding != null) {
            return activityMainBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Only two cases do anything: request code 1 and request code 103, each with RESULT_OK. Any
     * other code or result is ignored.
     */
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A code-1 result returns here, so it never reaches the code-103 handling below.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            showInterstitial(new CameraFaceLaunch(), new CameraFaceLaunchFallback());
            return;
        }
        // For example, code 103 with RESULT_CANCELED, or code 5 with RESULT_OK, returns here and
        // nothing happens.
        if (requestCode != 103 || resultCode != Activity.RESULT_OK) {
            return;
        }

        // The selected item arrives as a string extra, which becomes null if the Intent itself is
        // null.
        String selectedUri = data != null ? data.getStringExtra("EXTRA_SELECTED_URI") : null;
        // Throws a NullPointerException when data is null or carries no "EXTRA_SELECTED_URI"
        // extra, so a code-103 OK result must include it.
        Intrinsics.checkNotNull(selectedUri);
        // The string is treated as a file path. An absolute one such as "/sdcard/a.jpg" comes back
        // unchanged, and a relative one is resolved against the process working directory.
        String path = new File(selectedUri).getAbsolutePath();
        // Both actions capture the same path and do the same thing, so FaceActivity receives the
        // path whichever one gets invoked.
        showInterstitial(new GalleryFaceLaunch(path), new GalleryFaceLaunchFallback(path));
    }

    /**
     * Dismisses the sheet from the latest back press, if there was one, each time the activity
     * pauses.
     */
    @Override
    public final void onPause() {
        super.onPause();
        AppCompatDialog dialog = this.bottomSheetDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    private final class CameraFaceLaunch extends Lambda implements Function0 {
        CameraFaceLaunch() {
            super(0);
        }

        @Override
        public final Object invoke() {
            new Intent(MainActivity.this, FaceActivity.class);
            MainActivity.this.getClass();
            Intrinsics.throwUninitializedPropertyAccessException("currentPhotoPath");
            throw null;
        }
    }

    private final class CameraFaceLaunchFallback extends Lambda implements Function0 {
        CameraFaceLaunchFallback() {
            super(0);
        }

        @Override
        public final Object invoke() {
            new Intent(MainActivity.this, FaceActivity.class);
            MainActivity.this.getClass();
            Intrinsics.throwUninitializedPropertyAccessException("currentPhotoPath");
            throw null;
        }
    }

    /**
     * Captures the image path when it is created, and each invoke starts FaceActivity with that
     * path in the "galleryImg" extra.
     */
    private final class GalleryFaceLaunch extends Lambda implements Function0 {
        private final String path;

        GalleryFaceLaunch(String path) {
            super(0);
            this.path = path;
        }

        @Override
        public final Object invoke() {
            MainActivity.this.startActivity(new Intent(MainActivity.this, FaceActivity.class).putExtra("galleryImg", path));
            return Unit.INSTANCE;
        }
    }

    /**
     * Same code as GalleryFaceLaunch. It is the second action passed to showInterstitial, so the
     * screen opens the same way on either route.
     */
    private final class GalleryFaceLaunchFallback extends Lambda implements Function0 {
        private final String path;

        GalleryFaceLaunchFallback(String path) {
            super(0);
            this.path = path;
        }

        @Override
        public final Object invoke() {
            MainActivity.this.startActivity(new Intent(MainActivity.this, FaceActivity.class).putExtra("galleryImg", path));
            return Unit.INSTANCE;
        }
    }
}
