package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.textfield.ClearTextEndIconDelegate;

/**
 * Hides the end icon only once the animation ends, so the icon stays visible while it runs.
 */
public final class EndIconHidingListener extends AnimatorListenerAdapter {
    public final ClearTextEndIconDelegate holder;

    public EndIconHidingListener(ClearTextEndIconDelegate delegate) {
        this.holder = delegate;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        ClearTextEndIconDelegate delegate = this.holder;
        delegate.textInputLayout.setEndIconVisible(false);
    }
}
