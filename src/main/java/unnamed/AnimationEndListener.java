package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * AnimatorListenerAdapter implementation that notifies its {@link AnimationOwner} when an
 * animation ends, and then resets the owner's handler if one is set.
 */
public final class AnimationEndListener extends AnimatorListenerAdapter {

  public final AnimationOwner owner;

  public AnimationEndListener(AnimationOwner owner) {
    this.owner = owner;
  }

  @Override
  public final void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    owner.onFinished();
    // The handler is read after onFinished(), so a handler that onFinished() sets or clears
    // decides whether onReset() runs.
    if (owner.handler != null) {
      owner.handler.onReset();
    }
  }
}
