/*
 * Puts MainActivity's ad area into its loading state when invoked as a no-argument Kotlin
 * function. mCVAd is hidden, the shimmer container is shown and started, and mTVAd is shown, while
 * mBgImg keeps whatever the previous state gave it.
 */
package app.handlers;

import android.view.View;

import com.dravebex.funnyface.editor.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Showing ads loading shimmer.
public final class ShimmerLoadingState extends Lambda implements Function0 {

    public final MainActivity activity;


    @Override
    public Object invoke() {
        View cVAad = activity.getBinding().mCVAd;
        Intrinsics.checkNotNullExpressionValue(cVAad, "binding.mCVAd");
        cVAad.setVisibility(View.GONE);

        View view = activity.getBinding().shimmerViewContainer;
        Intrinsics.checkNotNullExpressionValue(view, "binding.shimmerViewContainer");
        view.setVisibility(View.VISIBLE);


        // The shimmer starts each time this state is entered; the card-ad and logo states only
        // hide the container and never stop it.
        activity.getBinding().shimmerViewContainer.startShimmer();

        View tVAad = activity.getBinding().mTVAd;
        Intrinsics.checkNotNullExpressionValue(tVAad, "binding.mTVAd");
        tVAad.setVisibility(View.VISIBLE);

        return Unit.INSTANCE;
    }

    public ShimmerLoadingState(MainActivity activity) {
        super(0);
        this.activity = activity;
    }


}
