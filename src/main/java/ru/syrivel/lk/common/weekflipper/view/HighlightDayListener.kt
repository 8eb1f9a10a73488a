/*
 * Animator listener that waits for an animation to end and then has WeekFlipperAnimator animate
 * dayText's color for dayIndex, using DayTextInterpolatorLambda; the repeat, cancel and start
 * callbacks are empty.
 */
package ru.syrivel.lk.common.weekflipper.view

import android.animation.Animator
import android.widget.TextView

/**
 * Подсветка дня после окончания анимации
 */
class HighlightDayListener(
    private val animator: WeekFlipperAnimator,
    private val dayText: TextView,
    private val dayIndex: Int
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        this.animator.animateTextColorChange(dayText, dayIndex, DayTextInterpolatorLambda)
    }

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
