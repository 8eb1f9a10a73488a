/*
 * Applies a fixed timing to a ValueAnimator passed in before it starts: 350 ms, eased in and out,
 * after a 150 ms delay.
 */
package ru.syrivel.lk.common.weekflipper.view

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator

internal object DayTextInterpolatorLambda : (ValueAnimator) -> Unit {
    override fun invoke(animator: ValueAnimator) {
        animator.duration = 350
        animator.startDelay = 150
        animator.interpolator = AccelerateDecelerateInterpolator()
    }
}
