package ru.syrivel.lk.common.weekflipper.view

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView

import unnamed.ViewBackgroundColorUpdater
import unnamed.TextColorUpdater

class WeekFlipperAnimator {
    fun animateTextColorChange(view: TextView, finalColor: Int, animatorExtra: (ValueAnimator) -> Unit) {
        val animator = ValueAnimator.ofArgb(view.currentTextColor, finalColor)
        // The extra runs before the update listener is added and before start, so it can still set
        // duration, delay and listeners.
        animatorExtra.invoke(animator)
        animator.addUpdateListener(TextColorUpdater(view))
        animator.start()
    }

    fun animateDayStateSwitch(view: TextView, finalColor: Int) {
        animateTextColorChange(view, finalColor) {
            // The first switch is applied instantly; the tag marks the view as already initialised.
            it.duration = if (view.tag == 1.toByte()) 150 else 0
            view.tag = 1.toByte()
        }
    }

    fun animateBackgroundColor(fromColor: Int, toColor: Int, view: View, animatorExtra: (ValueAnimator) -> Unit) {
        val animator = ValueAnimator.ofArgb(fromColor, toColor)
        // Runs before the block below, so any interpolator or duration set by the extra is
        // overwritten; only delay and listeners survive.
        animatorExtra.invoke(animator)
        animator.apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 350
            addUpdateListener(ViewBackgroundColorUpdater(view))
        }
        animator.start()
    }

    // Written from the pager adapter's calls and the highlight lambdas/listeners beside this file: the animated view
    // replaces mainView, goes to colorTo and back, then mainView is shown again.
    fun highlightBackground(animatedView: View, mainView: View, colorFrom: Int, colorTo: Int) {
        animateBackgroundColor(colorFrom, colorTo, animatedView, HighlightBackgroundLambda(colorTo, colorFrom, mainView, animatedView, this))
    }

    // The text goes to colorTo, then HighlightDayListener takes it back to its current color.
    fun highlightDayText(textView: TextView, colorTo: Int) {
        animateTextColorChange(textView, colorTo, HighlightDayTextLambda(this, textView, textView.currentTextColor))
    }
}
