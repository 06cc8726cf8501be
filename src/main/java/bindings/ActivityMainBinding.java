/*
 * Holds the main screen's views as public final fields. The constructor sets them once, and
 * getRoot returns the top-level ConstraintLayout, as the ViewBinding contract requires.
 */
package bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

/** View binding of activity_main, holding the views MainActivity looks up. */
public final class ActivityMainBinding implements ViewBinding {
    /**
     * The layout's top-level view, which getRoot returns; every other field is a view inside it.
     */
    public final ConstraintLayout rootView;
    public final ImageView mBgImg;
    public final CardView mCVAd;
    public final CardView mClCamera;
    public final CardView mClCreate;
    public final CardView mClGallery;
    public final CardView mClMoreApps;
    public final FrameLayout mFLAd;
    public final TextView mTVAd;
    /**
     * A ShimmerFrameLayout from the Shimmer library, which animates a sliding highlight over its
     * children.
     */
    public final ShimmerFrameLayout shimmerViewContainer;

    /**
     * Only stores its arguments, with no lookup and no null check, so the caller must pass the
     * views already found in the inflated layout.
     */
    public ActivityMainBinding(ConstraintLayout rootView, ImageView mBgImg, CardView mCVAd, CardView mClCamera,
            CardView mClCreate, CardView mClGallery, CardView mClMoreApps, FrameLayout mFLAd, TextView mTVAd,
            ShimmerFrameLayout shimmerViewContainer) {
        this.rootView = rootView;
        this.mBgImg = mBgImg;
        this.mCVAd = mCVAd;
        this.mClCamera = mClCamera;
        this.mClCreate = mClCreate;
        this.mClGallery = mClGallery;
        this.mClMoreApps = mClMoreApps;
        this.mFLAd = mFLAd;
        this.mTVAd = mTVAd;
        this.shimmerViewContainer = shimmerViewContainer;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
