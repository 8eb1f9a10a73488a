/*
 * When the animation it listens to ends, stops the owning SpinningProgressDrawable and then calls
 * onReset on the drawable's callback, skipping that call when no callback is set.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final SpinningProgressDrawable owner;

    public AnimatorEndListener(SpinningProgressDrawable owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        super.onAnimationEnd(animator);
        this.owner.stop();
        BaseHandler baseHandler = this.owner.callback;
        if (baseHandler != null) {
            baseHandler.onReset();
        }
    }
}
