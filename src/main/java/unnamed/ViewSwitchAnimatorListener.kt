/*
 * Swaps two views when an animation ends: hiddenView becomes visible and shownView is set to gone.
 */
package unnamed

import android.animation.Animator
import android.view.View
import unnamed.ViewUtils2.setVisible
import unnamed.ViewUtils2.setGone

internal class ViewSwitchAnimatorListener(
    val hiddenView: View,
    val shownView: View
) : Animator.AnimatorListener {

    override fun onAnimationRepeat(animator: Animator) {}

    /**
     * The start, repeat and cancel callbacks do nothing, so the swap happens only here.
     */
    override fun onAnimationEnd(animator: Animator) {
        hiddenView.setVisible()
        shownView.setGone()
    }

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}

}
