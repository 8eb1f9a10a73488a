/*
 * Prepares the animator that highlightBackground builds: a 300 ms start delay and two listeners
 * that receive the views and colors.
 */
package ru.syrivel.lk.common.weekflipper.view

import android.animation.ValueAnimator
import android.view.View

import unnamed.AnimatorViewListener

internal class HighlightBackgroundLambda(
    private val fromColor: Int,
    private val toColor: Int,
    private val fromView: View,
    private val toView: View,
    private val flipper: WeekFlipperAnimator
) : (ValueAnimator) -> Unit {
    override fun invoke(animator: ValueAnimator) {
        animator.addListener(AnimatorViewListener(fromView, toView))
        // animateBackgroundColor sets the duration and interpolator after this lambda runs, so
        // only the delay is chosen here.
        animator.startDelay = 300
        animator.addListener(HighlightBackgroundListener(fromColor, toColor, toView, fromView, flipper))
    }
}
