/*
 * Applies each animated Int value as the target view's background fill color when that background
 * is a GradientDrawable, and otherwise changes nothing.
 */
package unnamed

import android.animation.ValueAnimator
import android.graphics.drawable.GradientDrawable
import android.view.View

class ViewBackgroundColorUpdater(val targetView: View) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val v = targetView
        val color = animation.animatedValue as Int
        (v.background as? GradientDrawable)?.setColor(color)
    }
}
