/*
 * Binds the views of the image picker layout to typed fields. inflate builds the view tree and
 * hands its root to bind, which looks up each of the thirteen required child ids under that root
 * before calling the private constructor, so an instance exists only once every view has been
 * found. On the first missing id, bind throws a NullPointerException naming that id's resource.
 * The root must be a LinearLayout, because bind casts it.
 */
package com.image.picker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravebex.funnyface.editor.R;

/**
 * View binding of res/layout/activity_image_picker.xml.
 */
public final class ActivityImagePickerBinding implements ViewBinding {
    /**
     * The inflated root itself, not looked up by id; exposed only through getRoot.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout albumHeader;

    @NonNull
    public final TextView albumTitle;

    /**
     * Found under R.id.croptoolbarAlbum; it is the androidx appcompat Toolbar, not the framework
     * android.widget one.
     */
    @NonNull
    public final Toolbar croptoolbarAlbum;

    @NonNull
    public final TextView doneView;

    @NonNull
    public final LinearLayout folderHeader;

    @NonNull
    public final TextView folderTitle;

    @NonNull
    public final FrameLayout fragmentContainer;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivFolderBack;

    @NonNull
    public final ProgressBar pbAlbum;

    @NonNull
    public final RecyclerView rvAlbum;

    @NonNull
    public final RecyclerView rvImage;

    /**
     * Bound from R.id.toolbar_title; the field name drops the underscore and camel-cases the id,
     * unlike the other ids here, which match their fields.
     */
    @NonNull
    public final TextView toolbarTitle;

    private ActivityImagePickerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout albumHeader, @NonNull TextView albumTitle,
            @NonNull Toolbar croptoolbarAlbum, @NonNull TextView doneView,
            @NonNull LinearLayout folderHeader, @NonNull TextView folderTitle,
            @NonNull FrameLayout fragmentContainer, @NonNull ImageView ivBack,
            @NonNull ImageView ivFolderBack, @NonNull ProgressBar pbAlbum,
            @NonNull RecyclerView rvAlbum, @NonNull RecyclerView rvImage,
            @NonNull TextView toolbarTitle) {
        this.rootView = rootView;
        this.albumHeader = albumHeader;
        this.albumTitle = albumTitle;
        this.croptoolbarAlbum = croptoolbarAlbum;
        this.doneView = doneView;
        this.folderHeader = folderHeader;
        this.folderTitle = folderTitle;
        this.fragmentContainer = fragmentContainer;
        this.ivBack = ivBack;
        this.ivFolderBack = ivFolderBack;
        this.pbAlbum = pbAlbum;
        this.rvAlbum = rvAlbum;
        this.rvImage = rvImage;
        this.toolbarTitle = toolbarTitle;
    }

    /**
     * Narrows the ViewBinding return type to LinearLayout, so callers can use the root without a
     * cast.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root gets no layout params from a
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImagePickerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so its layout params are applied to the root; attaching stays
        // false here and is done by addView below when asked, so bind always receives the new root
        // itself.
        View root = inflater.inflate(R.layout.activity_image_picker, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImagePickerBinding bind(@NonNull View rootView) {
        // Holds the id being tried, so after a break it still names the view that was missing.
        int id;
        // Any break leaves this labeled block and falls through to the throw after it; only a run
        // in which every lookup succeeds reaches the return. Lookups go in the order written, so
        // with several ids missing the message names the earliest, for example albumHeader before
        // toolbar_title.
        missingId: {
            id = R.id.albumHeader;
            LinearLayout albumHeader = ViewBindings.findChildViewById(rootView, id);
            if (albumHeader == null) {
                break missingId;
            }

            id = R.id.albumTitle;
            TextView albumTitle = ViewBindings.findChildViewById(rootView, id);
            if (albumTitle == null) {
                break missingId;
            }

            id = R.id.croptoolbarAlbum;
            Toolbar croptoolbarAlbum = ViewBindings.findChildViewById(rootView, id);
            if (croptoolbarAlbum == null) {
                break missingId;
            }

            id = R.id.doneView;
            TextView doneView = ViewBindings.findChildViewById(rootView, id);
            if (doneView == null) {
                break missingId;
            }

            id = R.id.folderHeader;
            LinearLayout folderHeader = ViewBindings.findChildViewById(rootView, id);
            if (folderHeader == null) {
                break missingId;
            }

            id = R.id.folderTitle;
            TextView folderTitle = ViewBindings.findChildViewById(rootView, id);
            if (folderTitle == null) {
                break missingId;
            }

            id = R.id.fragmentContainer;
            FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.ivFolderBack;
            ImageView ivFolderBack = ViewBindings.findChildViewById(rootView, id);
            if (ivFolderBack == null) {
                break missingId;
            }

            id = R.id.pbAlbum;
            ProgressBar pbAlbum = ViewBindings.findChildViewById(rootView, id);
            if (pbAlbum == null) {
                break missingId;
            }

            id = R.id.rvAlbum;
            RecyclerView rvAlbum = ViewBindings.findChildViewById(rootView, id);
            if (rvAlbum == null) {
                break missingId;
            }

            id = R.id.rvImage;
            RecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
            if (rvImage == null) {
                break missingId;
            }

            id = R.id.toolbar_title;
            TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
            if (toolbarTitle == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a LinearLayout, even when
            // every child was found.
            return new ActivityImagePickerBinding((LinearLayout) rootView, albumHeader, albumTitle,
                    croptoolbarAlbum, doneView, folderHeader, folderTitle, fragmentContainer, ivBack,
                    ivFolderBack, pbAlbum, rvAlbum, rvImage, toolbarTitle);
        }
        // getResourceName turns the numeric id into its full package:type/name string for the
        // message, such as one ending in id/rvImage.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
