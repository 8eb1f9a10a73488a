/*
 * Defines a clickable row that switches between an expand label and a collapse label. A
 * FrameLayout holds a one-pixel-style divider and, drawn on top of it, an inflated TextView. The
 * row itself takes clicks and focus, while the TextView has both turned off. That way touches land
 * on the row and trigger its selection background. setIsCollapsed changes the label text and its
 * start icon together.
 */
package ru.syrivel.lk.referrals.common.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import ru.avapeter.selfservice.R

import unnamed.dpToPx
import unnamed.getDrawable
import unnamed.getString
import unnamed.inflateView
import unnamed.setHeight
import unnamed.setMarginsRelative
import unnamed.setStartDrawable

internal class ReferralExpandButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val textView: TextView

    init {
        isClickable = true
        isFocusable = true
        background = getDrawable(R.drawable.bg_list_cell_selection)

        // The TextView is inflated without being attached so it can be added after the divider,
        // which makes it the later, top-drawn child of the FrameLayout.
        textView = inflateView(R.layout.view_referral_expand_button, attachToRoot = false) as TextView
        textView.apply {
            isClickable = false
            isFocusable = false
        }

        // The divider is 1 dp tall and has a 16 dp start margin and top margin. Because it is
        // added before the text view, it sits beneath the text view in drawing order.
        View(context).let { divider ->
            divider.background = divider.getDrawable(R.drawable.bg_list_cell_divider)
            addView(divider)
            divider.setHeight(divider.dpToPx(1))
            divider.setMarginsRelative(start = divider.dpToPx(16), top = divider.dpToPx(16))
        }

        addView(textView)
    }

    /**
     * Passing true shows the expand label with a right arrow. Passing false shows the collapse
     * label with the collapse arrow.
     */
    fun setIsCollapsed(isCollapsed: Boolean) {
        if (isCollapsed) {
            textView.apply {
                text = getString(R.string.referrals_expand)
                setStartDrawable(getDrawable(R.drawable.ic_arrow_right_small_green))
            }
        } else {
            textView.apply {
                text = getString(R.string.referrals_collapse)
                setStartDrawable(getDrawable(R.drawable.ic_arrow_collapse_green))
            }
        }
    }
}
