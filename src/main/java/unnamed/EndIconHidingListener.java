/*
 * Hides a text field's end icon once an animation finishes, by calling setEndIconVisible(false) on
 * the field reached through the wrapped holder.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.textfield.S0pL2XZBZA4;

public final class EndIconHidingListener extends AnimatorListenerAdapter {
    public final S0pL2XZBZA4 holder;

    public EndIconHidingListener(S0pL2XZBZA4 delegate) {
        this.holder = delegate;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        S0pL2XZBZA4 delegate = this.holder;
        delegate.iWxGtQnFK3Ejj4XQu0.setEndIconVisible(false);
    }
}
