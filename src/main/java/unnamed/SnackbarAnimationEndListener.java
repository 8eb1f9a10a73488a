/*
 * Animator listener that, when an animation ends, calls one no-argument method on the bar it was
 * built with; every other animator event keeps the adapter's empty default.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.snackbar.BaseTransientBottomBar;

/**
 * Calls the bar's method when the animation finishes.
 */
public final class SnackbarAnimationEndListener extends AnimatorListenerAdapter {
    public final BaseTransientBottomBar bar;

    public SnackbarAnimationEndListener(BaseTransientBottomBar baseTransientBottomBar, int i) {
        this.bar = baseTransientBottomBar;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        // Android animators also call onAnimationEnd after a cancel, so this call runs whether the
        // animation finished or was cancelled.
        this.bar.KrrcSMReOtn2xhK0dNZvdMKPVMS();
    }
}
