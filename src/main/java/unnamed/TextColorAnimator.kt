/*
 * Sets the text color on each animation frame; the animator must produce Int values, or the cast
 * throws.
 */
package unnamed

import android.animation.ValueAnimator
import android.widget.TextView

class TextColorAnimator(@JvmField val textView: TextView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        textView.setTextColor(animator.animatedValue as Int)
    }
}
