package app.handlers;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;

import com.dravebex.funnyface.editor.activity.TimeWrapActivity;

import kotlin.jvm.internal.Intrinsics;

// Shows tutorialHandDown while the animation runs; when it ends with tutorialUi visible, hides
// tutorialHandDown and starts the given animator.
public final class TimeWrapHandDownAnimatorListener implements Animator.AnimatorListener {
    public final TimeWrapActivity activity;
    public final ObjectAnimator animator;

    public TimeWrapHandDownAnimatorListener(TimeWrapActivity activity, ObjectAnimator animator) {
        this.activity = activity;
        this.animator = animator;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        // Chains to the stored animator only when tutorialUi is visible; otherwise tutorialHandDown
        // stays shown and nothing more starts.
        if (activity.getBinding().tutorialUi.getVisibility() == View.VISIBLE) {
            activity.getBinding().tutorialHandDown.setVisibility(View.GONE);
            // The field is qualified because the parameter shadows it; this starts the chained
            // animator from the constructor, not the one that just ended.
            this.animator.start();
        }
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
    }

    @Override
    public void onAnimationStart(Animator animator) {
        Intrinsics.checkNotNullParameter(animator, "animator");
        activity.getBinding().tutorialHandDown.setVisibility(View.VISIBLE);
        activity.getBinding().tutorialHandRight.setVisibility(View.GONE);
    }
}
