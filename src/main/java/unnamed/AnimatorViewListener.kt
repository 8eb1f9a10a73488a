/*
 * Swaps two views when an animation starts: the first is hidden and the second shown, while the
 * other animator events do nothing.
 */
package unnamed

import android.animation.Animator
import android.view.View
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setVisible

class AnimatorViewListener(val firstView: View, val secondView: View) : Animator.AnimatorListener {
    @Override
    override fun onAnimationRepeat(animator: Animator) {
    }

    @Override
    override fun onAnimationEnd(animator: Animator) {
    }

    @Override
    override fun onAnimationCancel(animator: Animator) {
    }

    @Override
    override fun onAnimationStart(animator: Animator) {
        // A cancelled animation still leaves the views swapped, because nothing is restored on
        // cancel or end.
        firstView.setGone()
        secondView.setVisible()
    }

}
