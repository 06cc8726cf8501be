/*
 * Switches MainActivity's ad area to a fallback state when invoked as a no-argument Kotlin
 * function. The shimmer container, mTVAd and mCVAd are all hidden, and mBgImg is shown with the
 * app logo drawable. Unlike the card-ad state, it hides mCVAd and sets an image instead of
 * clearing it.
 */
package app.handlers;

import android.view.View;

import com.dravebex.funnyface.editor.R;
import com.dravebex.funnyface.editor.activity.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

// Showing logo placeholder layout.
public final class LogoPlaceholderState extends Lambda implements Function0 {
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
        cVAad.setVisibility(View.GONE);

        // Setting the logo here replaces whatever image an earlier state left in mBgImg, including
        // the empty one the card-ad state sets.
        activity.getBinding().mBgImg.setImageResource(R.drawable.funny_face_logo);
        View bgImg = activity.getBinding().mBgImg;
        Intrinsics.checkNotNullExpressionValue(bgImg, "binding.mBgImg");
        bgImg.setVisibility(View.VISIBLE);

        return Unit.INSTANCE;
    }
    public LogoPlaceholderState(MainActivity activity) {
        super(0);
        this.activity = activity;
    }
}
