package app.handlers;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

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
        // While tutorialUi stays visible, the end starts the chained animator, so the pair loops
        // until tutorialUi is hidden.
        if (activity.getBinding().tutorialUi.getVisibility() == View.VISIBLE) {
            activity.getBinding().tutorialHandRight.setVisibility(View.GONE);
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
        // Each start hides tutorialHandDown and shows tutorialHandRight. The end hides
        // tutorialHandRight again before the chained animator starts.
        activity.getBinding().tutorialHandDown.setVisibility(View.GONE);
        activity.getBinding().tutorialHandRight.setVisibility(View.VISIBLE);
    }
}
