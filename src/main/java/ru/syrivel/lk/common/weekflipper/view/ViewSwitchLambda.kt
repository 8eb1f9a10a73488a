/*
 * Delays a ValueAnimator by 150 ms and attaches a listener given both views in constructor order;
 * the caller sets the duration and interpolator.
 */
package ru.syrivel.lk.common.weekflipper.view

import android.animation.ValueAnimator
import android.view.View

import unnamed.ViewSwitchAnimatorListener

internal class ViewSwitchLambda(
    private val firstView: View,
    private val secondView: View
) : (ValueAnimator) -> Unit {
    override fun invoke(animator: ValueAnimator) {
        animator.startDelay = 150
        animator.addListener(ViewSwitchAnimatorListener(firstView, secondView))
    }
}
