package app.handlers;

import android.animation.Animator;
import android.animation.ObjectAnimator;

import com.dravebex.funnyface.editor.activity.TimeWrapActivity;

import kotlin.jvm.internal.Intrinsics;

public final class TimeWrapAnimatorListener implements Animator.AnimatorListener {
    public final TimeWrapActivity activity;
    public final ObjectAnimator animator;

    public TimeWrapAnimatorListener(TimeWrapActivity timeWrapActivity, ObjectAnimator objectAnimator) {
        this.activity = timeWrapActivity;
        this.animator = objectAnimator;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Visibility 0 is VISIBLE and 8 is GONE. While repeatGateView stays visible, the animation
        // restarts, so it loops until that view is hidden.
        if (activity.getBinding().tutorialUi.getVisibility() == 0) {
            activity.getBinding().tutorialHandRight.setVisibility(8);
            this.animator.start();
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public final void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Each start hides startHiddenView and shows animatedView. The end hides animatedView
        // again before restarting.
        activity.getBinding().tutorialHandDown.setVisibility(8);
        activity.getBinding().tutorialHandRight.setVisibility(0);
    }
}
