/*
 * Shows one slot of an SMS code: a text view inside rootLayout that scales in when it appears and
 * scales out when it disappears. The init block inflates the layout and gives rootLayout's
 * LayoutTransition the animators built by createScaleAnimator. After that, the visibility changes
 * made by the text setter start those scale animations.
 */
package ru.syrivel.lk.common.view.widget

import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import renrerel.kotlin.common.textString
import kotlinx.android.synthetic.main.view_sms_code_number.view.*
import ru.avapeter.selfservice.R
import unnamed.StringUtils
import unnamed.setVisibleOrGone

class SmsCodeNumberView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {
    /**
     * One interpolator instance is shared by the appearing and disappearing animators that
     * createScaleAnimator builds.
     */
    private val interpolator = AccelerateDecelerateInterpolator()

    init {
        View.inflate(context, R.layout.view_sms_code_number, this)
        // A transition already set by the layout is reused, and a new one is created only when
        // none exists, so the apply block below never runs on null.
        if (rootLayout.layoutTransition == null) {
            rootLayout.layoutTransition = LayoutTransition()
        }
        rootLayout.layoutTransition.apply {
            // Every phase lasts 100 ms, and appearing and disappearing start with no delay.
            setDuration(100)
            setStartDelay(LayoutTransition.APPEARING, 0)
            setStartDelay(LayoutTransition.DISAPPEARING, 0)
            enableTransitionType(LayoutTransition.APPEARING)
            enableTransitionType(LayoutTransition.DISAPPEARING)
            setAnimator(LayoutTransition.APPEARING, createScaleAnimator(rootLayout, true))
            setAnimator(LayoutTransition.DISAPPEARING, createScaleAnimator(rootLayout, false))
        }
    }

    /**
     * Scales the view on both axes, from 0 to 1 when show is true and from 1 to 0 when show is
     * false, with the shared interpolator.
     */
    fun createScaleAnimator(view: FrameLayout, show: Boolean): ObjectAnimator {
        val fromScale = if (show) 0f else 1f
        val toScale = if (show) 1f else 0f
        return ObjectAnimator.ofPropertyValuesHolder(
            view,
            PropertyValuesHolder.ofFloat("scaleX", fromScale, toScale),
            PropertyValuesHolder.ofFloat("scaleY", fromScale, toScale)
        ).apply { this.interpolator = this@SmsCodeNumberView.interpolator }
    }

    var text: String
        get() = numberTextView.textString()
        set(value) {
            // An empty value leaves the old text in place, so the getter keeps returning the
            // previous text while the view is hidden.
            if (!StringUtils.isEmpty(value)) {
                numberTextView.text = value
            }
            // This visibility change is what runs the APPEARING or DISAPPEARING scale animation
            // set up in init.
            numberTextView.setVisibleOrGone(!StringUtils.isEmpty(value))
        }
}
