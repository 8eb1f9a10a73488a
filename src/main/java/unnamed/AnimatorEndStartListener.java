/*
 * Adapts Android animator events to an AnimatorCallbacks object: start and end are forwarded
 * without their Animator argument, while cancel and repeat keep the adapter's empty defaults.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndStartListener extends AnimatorListenerAdapter {
    /**
     * Receives every forwarded call; it is set once by the constructor.
     */
    public final AnimatorCallbacks listener;

    public AnimatorEndStartListener(AnimatorCallbacks animatorCallbacks) {
        this.listener = animatorCallbacks;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        this.listener.onAnimationEnd();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationStart(Animator animator) {
        this.listener.onAnimationStart();
    }
}
