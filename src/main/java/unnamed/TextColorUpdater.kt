/*
 * Copies each animation frame's animated value into the view's text colour, so a colour animation
 * fades the text between colours.
 */
package unnamed

import android.animation.ValueAnimator
import android.widget.TextView

class TextColorUpdater(val targetView: TextView) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Int values, as ValueAnimator.ofArgb gives.
        targetView.setTextColor(animation.animatedValue as Int)
    }
}
