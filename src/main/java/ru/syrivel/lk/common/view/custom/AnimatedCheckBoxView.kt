/*
 * Shows a checkbox with a description text under it, both from an inflated layout. The text and
 * its starting color come from XML attributes. The checkbox starts not activated. animateCheckBox
 * resets both child views and then, after a short delay, replaces the description with the label
 * it is given.
 */
package ru.syrivel.lk.common.view.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import kotlinx.android.synthetic.main.view_animated_checkbox.view.*

import ru.avapeter.selfservice.R

import unnamed.CollectionArrays
import unnamed.getColor
import unnamed.resetView

class AnimatedCheckBoxView(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs, 0) {

    init {
        LayoutInflater.from(context).inflate(R.layout.view_animated_checkbox, this, true)
        // The indexes 0 and 1 follow the order of CollectionArrays.DefaultTextStartColorAttrs, and
        // the array must be recycled after the last read.
        val styleableAttrs = context.obtainStyledAttributes(
            attrs,
            CollectionArrays.DefaultTextStartColorAttrs,
            0,
            0
        )
        animatedCheckBoxDescriptionTextView.text =
            styleableAttrs.getString(0)
        // If no color attribute is set, text_gray is used.
        val startColor =
            styleableAttrs.getColor(1, getColor(R.color.text_gray))
        animatedCheckBoxDescriptionTextView.setTextColor(startColor)
        styleableAttrs.recycle()
        animatedCheckBox.isActivated = false
    }

    fun animateCheckBox(actionButtonText: String) {
        animatedCheckBox.resetView()
        animatedCheckBoxDescriptionTextView.resetView()
        // The new text is posted 300 ms later, after both reset calls, and gets an em dash prefix,
        // so "Pay" shows as "— Pay".
        postDelayed({ animatedCheckBoxDescriptionTextView.text = "\u2014 $actionButtonText" }, 300L)
    }
}
