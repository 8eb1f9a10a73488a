/*
 * Animator listener that waits for an animation to end and then has WeekFlipperAnimator animate
 * the background color from fromIndex to toIndex on fromView; the other callbacks do nothing.
 */
package ru.syrivel.lk.common.weekflipper.view

import android.animation.Animator
import android.view.View

/**
 * Подсветка бекграунда после окончания анимации
 */
class HighlightBackgroundListener(
    private val fromIndex: Int,
    private val toIndex: Int,
    private val fromView: View,
    private val toView: View,
    private val animator: WeekFlipperAnimator
) : Animator.AnimatorListener {

    override fun onAnimationEnd(animator: Animator) {
        // The views go into ViewSwitchLambda in swapped order, with toView first and fromView
        // second.
        val action = ViewSwitchLambda(firstView = toView, secondView = fromView)
        this.animator.animateBackgroundColor(fromIndex, toIndex, fromView, action)
    }

    override fun onAnimationRepeat(animator: Animator) {}

    override fun onAnimationCancel(animator: Animator) {}

    override fun onAnimationStart(animator: Animator) {}
}
