/*
 * Times the first leg of highlightDayText, 350 ms eased in and out after a 300 ms delay, and
 * attaches HighlightDayListener.
 */
package ru.syrivel.lk.common.weekflipper.view

import android.animation.ValueAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

internal class HighlightDayTextLambda(
    private val flipper: WeekFlipperAnimator,
    private val dayView: TextView,
    private val dayIndex: Int
) : (ValueAnimator) -> Unit {
    override fun invoke(animator: ValueAnimator) {
        animator.duration = 350
        animator.startDelay = 300
        animator.interpolator = AccelerateDecelerateInterpolator()
        // Through highlightDayText, dayIndex carries the text color read before this animator
        // began.
        animator.addListener(HighlightDayListener(flipper, dayView, dayIndex))
    }
}
