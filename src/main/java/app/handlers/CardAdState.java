/*
 * Switches MainActivity's ad area to the loaded-card state when invoked as a no-argument Kotlin
 * function. The shimmer container and mTVAd are hidden, mCVAd and mBgImg are shown, and mBgImg's
 * image is cleared; the call returns Unit.
 */
package app.handlers;

import android.view.View;

import com.dravebex.funnyface.editor.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Showing card-ad state.
public final class CardAdState extends Lambda implements Function0 {
    public final MainActivity activity;

    @Override
    public Object invoke() {
        View view = activity.getBinding().shimmerViewContainer;
        Intrinsics.checkNotNullExpressionValue(view, "binding.shimmerViewContainer");
        view.setVisibility(View.GONE);

        View tVAad = activity.getBinding().mTVAd;
        Intrinsics.checkNotNullExpressionValue(tVAad, "binding.mTVAd");
        tVAad.setVisibility(View.GONE);

        View cVAad = activity.getBinding().mCVAd;
        Intrinsics.checkNotNullExpressionValue(cVAad, "binding.mCVAd");
        cVAad.setVisibility(View.VISIBLE);

        View bgImg = activity.getBinding().mBgImg;
        Intrinsics.checkNotNullExpressionValue(bgImg, "binding.mBgImg");
        bgImg.setVisibility(View.VISIBLE);

        // Resource id 0 leaves the ImageView with no drawable, so mBgImg is visible but shows no
        // resource image behind the card.
        activity.getBinding().mBgImg.setImageResource(0);

        return Unit.INSTANCE;
    }
    public CardAdState(MainActivity activity) {
        // Arity zero matches Function0's no-argument invoke.
        super(0);
        this.activity = activity;
    }
}
