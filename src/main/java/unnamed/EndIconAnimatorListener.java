/*
 * Animator listener that makes the owner's end icon visible as soon as an animation starts, so the
 * icon is already shown while it animates rather than only after.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class EndIconAnimatorListener extends AnimatorListenerAdapter {
    public final com.google.android.material.textfield.S0pL2XZBZA4 owner;

    public EndIconAnimatorListener(com.google.android.material.textfield.S0pL2XZBZA4 delegate) {
        this.owner = delegate;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.owner.iWxGtQnFK3Ejj4XQu0.setEndIconVisible(true);
    }
}
