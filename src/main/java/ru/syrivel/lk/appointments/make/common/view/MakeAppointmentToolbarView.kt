/*
 * A toolbar that stacks a one-line header title above a smaller step caption inside a vertical
 * container. The headerText and stepText setters push their values into the two text views, and
 * the constructor seeds both from XML attributes when there are any. setExpanded shows or hides
 * the caption and sets the toolbar height. setHeaderMaxLines lets the title wrap and pins the
 * height. Both methods change the toolbar's own layoutParams, so they need the view to already sit
 * in a parent.
 */
package ru.syrivel.lk.appointments.make.common.view

import android.animation.LayoutTransition
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.appcompat.widget.Toolbar

import ru.avapeter.selfservice.R

import unnamed.CollectionArrays
import unnamed.dpToPx
import unnamed.getColor
import unnamed.ViewUtils2.getDimensionPixelSize
import unnamed.getFont
import unnamed.ViewUtils2.setVisibleOrGone

class MakeAppointmentToolbarView(
    context: Context,
    attrs: AttributeSet?
) : Toolbar(context, attrs, R.attr.toolbarStyle) {

    /**
     * Title line, truncated with an ellipsis; setHeaderMaxLines can raise its one-line limit.
     */
    private val headerView = AppCompatTextView(context, null).apply {
        id = R.id.makeAppointmentToolbarHeader
        maxLines = 1
        typeface = getFont(R.font.medium)
        ellipsize = TextUtils.TruncateAt.END
        textSize = 20.0F
        setTextColor(getColor(R.color.text_header))
    }

    /**
     * Caption under the title in a smaller regular font; setExpanded toggles its visibility.
     */
    private val stepView = AppCompatTextView(context, null).apply {
        id = R.id.makeAppointmentToolbarStep
        maxLines = 1
        typeface = getFont(R.font.regular)
        ellipsize = TextUtils.TruncateAt.END
        textSize = 16.0F
        setTextColor(getColor(R.color.text_caption))
    }

    /**
     * The backing field keeps the last value, so the getter returns it without reading the view.
     */
    var headerText: String = ""
        set(value) {
            field = value
            headerView.text = value
        }

    var stepText: String = ""
        set(value) {
            field = value
            stepView.text = value
        }

    init {
        val container = LinearLayoutCompat(context).apply {
            orientation = LinearLayoutCompat.VERTICAL
            gravity = Gravity.CENTER_VERTICAL
        }

        // The container is added first, then the texts. Each addView gives its child generated
        // LinearLayoutCompat params, which extend MarginLayoutParams. Before that, layoutParams is
        // null and the casts below would fail.
        addView(container)
        container.addView(headerView)
        container.addView(stepView)

        (headerView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            marginStart = dpToPx(16)
            marginEnd = dpToPx(16)
        }

        (stepView.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // Unlike the header, the caption gets a top gap and no end margin.
            topMargin = dpToPx(5)
            marginStart = dpToPx(16)
        }

        // attrs is null when the view is built in code, and both texts then stay empty. A missing
        // attribute also yields an empty string.
        if (attrs != null) {
            val styledAttributes = context.obtainStyledAttributes(attrs, CollectionArrays.StepHeaderAttrs)
            headerText = styledAttributes.getString(0) ?: ""
            stepText = styledAttributes.getString(1) ?: ""
            styledAttributes.recycle()
        }
    }

    private fun getDefaultActionBarSize(): Int {
        val attrs = intArrayOf(android.R.attr.actionBarSize)
        val values = context.obtainStyledAttributes(attrs)
        // Falls back to -1 when the theme has no actionBarSize, and as a height that equals
        // MATCH_PARENT.
        val size = values.getDimensionPixelSize(0, -1)
        values.recycle()
        return size
    }

    // Shows or hides the step line and resizes the toolbar, optionally animating the layout change.
    fun setExpanded(expanded: Boolean, animate: Boolean) {
        // The transition goes on the container. The other branch clears it, or a transition left
        // by an earlier animated call would keep animating.
        if (animate) {
            val parent = stepView.parent as ViewGroup
            val transition = LayoutTransition().apply {
                setDuration(350)
                setStartDelay(LayoutTransition.CHANGING, 0)
                enableTransitionType(LayoutTransition.CHANGING)
            }
            parent.layoutTransition = transition
        } else {
            (stepView.parent as ViewGroup).layoutTransition = null
        }

        stepView.setVisibleOrGone(expanded)

        layoutParams.height = if (expanded) {
            getDimensionPixelSize(R.dimen.toolbar_make_appointment_full_height)
        } else {
            getDefaultActionBarSize()
        }
    }

    fun setHeaderMaxLines(lines: Int) {
        headerView.maxLines = lines
        // The height is a fixed 98 dp whatever line count is passed.
        layoutParams.height = dpToPx(98)
    }
}
