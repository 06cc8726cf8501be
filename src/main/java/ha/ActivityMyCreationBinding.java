/*
 * Ties res/layout/activity_my_creation.xml to seven typed view fields under a ConstraintLayout
 * root. inflate builds the view tree and passes its root to bind, which finds each child by id in
 * a fixed order and only then calls the private constructor. A missing id ends in a
 * NullPointerException naming that id, so an instance never holds a null view.
 */
package ha;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dravebex.funnyface.editor.R;

/**
 * The view binding of res/layout/activity_my_creation.xml, as view binding generates it.
 */
public final class ActivityMyCreationBinding implements ViewBinding {
    /**
     * The inflated root; unlike the other fields it is not found by id, and it is exposed only
     * through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout displayContainer;

    @NonNull
    public final RecyclerView folderRecycler;

    @NonNull
    public final ImageView mCreatePost;

    @NonNull
    public final LinearLayout mEmptyLayout;

    @NonNull
    public final ImageView mIVBack;

    @NonNull
    public final ImageView mIVDelete;

    @NonNull
    public final ImageView mIVShare;

    /**
     * Reached only from bind, with views it has already checked for null, so every field is set
     * exactly once.
     */
    private ActivityMyCreationBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout displayContainer,
            @NonNull RecyclerView folderRecycler, @NonNull ImageView mCreatePost, @NonNull LinearLayout mEmptyLayout,
            @NonNull ImageView mIVBack, @NonNull ImageView mIVDelete, @NonNull ImageView mIVShare) {
        this.rootView = rootView;
        this.displayContainer = displayContainer;
        this.folderRecycler = folderRecycler;
        this.mCreatePost = mCreatePost;
        this.mEmptyLayout = mEmptyLayout;
        this.mIVBack = mIVBack;
        this.mIVDelete = mIVDelete;
        this.mIVShare = mIVShare;
    }

    /**
     * Returns the ConstraintLayout type so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMyCreationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMyCreationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing false leaves attaching to the addView below, while the parent, when given, still
        // supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_my_creation, parent, false);
        // A true flag requires a non-null parent, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMyCreationBinding bind(@NonNull View rootView) {
        // After any break this still holds the id whose lookup failed, which the message below
        // reports.
        int id;
        // Lookups run in the order written, so with several views missing the first one checked,
        // such as displayContainer, is the one reported.
        missingId: {
            id = R.id.displayContainer;
            FrameLayout displayContainer = ViewBindings.findChildViewById(rootView, id);
            if (displayContainer == null) {
                break missingId;
            }

            id = R.id.folderRecycler;
            RecyclerView folderRecycler = ViewBindings.findChildViewById(rootView, id);
            if (folderRecycler == null) {
                break missingId;
            }

            id = R.id.mCreatePost;
            ImageView mCreatePost = ViewBindings.findChildViewById(rootView, id);
            if (mCreatePost == null) {
                break missingId;
            }

            id = R.id.mEmptyLayout;
            LinearLayout mEmptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (mEmptyLayout == null) {
                break missingId;
            }

            id = R.id.mIVBack;
            ImageView mIVBack = ViewBindings.findChildViewById(rootView, id);
            if (mIVBack == null) {
                break missingId;
            }

            id = R.id.mIVDelete;
            ImageView mIVDelete = ViewBindings.findChildViewById(rootView, id);
            if (mIVDelete == null) {
                break missingId;
            }

            id = R.id.mIVShare;
            ImageView mIVShare = ViewBindings.findChildViewById(rootView, id);
            if (mIVShare == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout, even when all seven
            // children were found.
            return new ActivityMyCreationBinding((ConstraintLayout) rootView, displayContainer, folderRecycler,
                    mCreatePost, mEmptyLayout, mIVBack, mIVDelete, mIVShare);
        }
        // Turns the numeric id into a readable resource name, such as one ending in id/mIVShare,
        // for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
