/*
 * Arranges time slot views in a grid of fixed-size cells, with the column count worked out from
 * the available width, and can fold the grid to two rows with an expand button in the last cell.
 * setSlots resets the state. onMeasure then computes columns, spacing and height, and posts
 * populateSlots once to add or remove child views for the current collapsed state. The resulting
 * layout request measures again, and onLayout places the children left to right, wrapping after
 * each full row. The expand button flips collapsed and clears slotsInserted so that the next
 * measure pass repopulates.
 */
package ru.syrivel.lk.appointments.make.common.view.slots

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import kotlin.math.ceil
import ru.avapeter.selfservice.R
import unnamed.ScheduleTimeSlotView
import unnamed.TimeSlotData
import unnamed.TimeSlotExpandButton
import unnamed.dpToPx
import unnamed.getDimensionPixelSize

class TimeSlotsContainerView(
    context: Context,
    attrs: AttributeSet?
) : ViewGroup(context, attrs) {

    private val verticalGap = dpToPx(8)
    private val minHorizontalGap = dpToPx(8)

    //если оставшееся место позволяет расстояние между вью не меньше этого значения,
    // колонку не убираем, даже если расстояние меньше minHorizontalGap
    private val minSpacingUnit = dpToPx(2)
    private val slotWidth = getDimensionPixelSize(R.dimen.time_slot_wrapper_width)
    private val slotHeight = getDimensionPixelSize(R.dimen.time_slot_wrapper_height)

    var slots: List<TimeSlotData> = emptyList()
    var listener: SlotsListener? = null
    /**
     * Recomputed in every onMeasure; zero means not yet measured or no column fits, and onLayout
     * then places nothing.
     */
    var columnCount = 0
    var horizontalSpacing = 0
    var collapsed = true
    /**
     * Set once populateSlots has been posted for the current state, so repeated measure passes
     * don't post again; setSlots and the expand button clear it.
     */
    var slotsInserted = false
    /**
     * When true, all slots are shown in ceil(size / columns) rows and no expand button is created.
     */
    private val expandDisabled: Boolean

    init {
        isClickable = true
        val arr = context.obtainStyledAttributes(
            attrs,
            R.styleable.TimeSlotsContainerAttrs
        )
        expandDisabled = arr.getBoolean(
            R.styleable.TimeSlotsContainerAttrs_expand_disabled, false
        )
        collapsed = !expandDisabled
        arr.recycle()
    }

    private val horizontalPaddingWidth: Int
        get() {
            return paddingEnd + paddingStart
        }

    /**
     * Two full rows; when collapsed, one of these cells holds the expand button.
     */
    private val maxSlotsIfCollapsed
        get() = columnCount * 2

    val needsExpandButton
        get() = if (expandDisabled) {
            false
        } else {
            slots.size > maxSlotsIfCollapsed
        }

    /**
     * Returns to a collapsed, unmeasured state and drops all children; the views are re-created
     * after the next measure pass.
     */
    fun setSlots(
        slots: List<TimeSlotData>,
        listener: SlotsListener?
    ) {
        this.slots = slots
        this.listener = listener
        this.slotsInserted = false
        this.columnCount = 0
        this.horizontalSpacing = 0
        this.collapsed = true
        removeAllViews()
        requestLayout()
    }

    /**
     * Each view is added at its own slot index, so a later range goes in before the expand button
     * that sits at the end.
     */
    private fun insertSlotViews(range: IntRange) {
        for (i in range) {
            val slotData = slots[i]
            val view = ScheduleTimeSlotView(context)
            view.bind(slotData) {
                listener?.onSlotClick(slotData)
            }
            addView(view, i)
        }
    }

    override fun onLayout(
        changed: Boolean,
        l: Int,
        t: Int,
        r: Int,
        b: Int
    ) {
        if (columnCount == 0) return
        if (childCount == 0) return

        val count = childCount

        var x = 0
        var y = 0

        var maxHeight = 0

        var column = 0

        // Spacing is skipped after the last column; then x returns to 0 and y moves down by
        // verticalGap plus the tallest child seen so far.
        for (i in 0 until count) {
            column++
            val horizontalSpace = if (column == columnCount) 0 else horizontalSpacing

            val c: View = getChildAt(i)

            val w = c.measuredWidth
            val h = c.measuredHeight

            val nextColumn = column + 1
            maxHeight = h.coerceAtLeast(maxHeight)

            c.layout(x, y, x + w, y + h)
            if (nextColumn > columnCount) {
                x = 0
                y += verticalGap + maxHeight
                column = 0
            } else {
                x += w + horizontalSpace
            }
        }
    }

    override fun onMeasure(
        widthMeasureSpec: Int,
        heightMeasureSpec: Int
    ) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        // The height is derived from the row count below, so an exact height from the parent is
        // rejected.
        if (heightMode == MeasureSpec.EXACTLY) {
            error("This view can't work with exactly height: ${MeasureSpec.getSize(heightMeasureSpec)}px")
        }

        val screenWidth = MeasureSpec.getSize(widthMeasureSpec)
        if (slots.isEmpty()) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }

        val availableSpace = screenWidth - horizontalPaddingWidth
        // On the first pass there are no children yet, so this loop does nothing; later each slot
        // must match the dimensions the grid maths relies on.
        for (i in 0 until childCount) {
            val c = getChildAt(i)
            measureChild(c, widthMeasureSpec, heightMeasureSpec)
            val measuredWidth = c.measuredWidth
            val measuredHeight = c.measuredHeight
            check(slotWidth == measuredWidth) {
                "A slot's width is $measuredWidth, but expected is $slotWidth"
            }
            check(slotHeight == measuredHeight) {
                "A slot's height is $measuredHeight, but expected is $slotHeight"
            }
        }
        // Example with slotWidth 80px and gaps of 8px and 2px: 330px gives 4 columns and 10px left
        // over; 10 is below 8*3 but not below 2*3, so 4 columns stay and horizontalSpacing is 10/3
        // = 3px.
        columnCount = (availableSpace / slotWidth)
        val remainingWidth = availableSpace - (slotWidth * columnCount)
        if (remainingWidth < (minHorizontalGap * (columnCount - 1))
            && !(remainingWidth >= (minSpacingUnit * (columnCount - 1)))
        ) {
            columnCount--
        }
        if (columnCount == 0) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            return
        }
        horizontalSpacing = if (columnCount > 1) remainingWidth / (columnCount - 1) else 0

        // Collapsed shows at most two rows; expanded, the button takes one extra cell, e.g. 10
        // slots in 4 columns give ceil(11/4) = 3 rows.
        val rows = when {
            expandDisabled -> ceil(slots.size / columnCount.toFloat()).toInt()
            else -> when {
                collapsed -> when {
                    slots.size <= columnCount -> 1
                    else -> 2
                }
                else -> ceil(
                    ((slots.size + if (needsExpandButton) 1 else 0) / columnCount.toFloat())
                ).toInt()
            }
        }
        // Each row counts slotHeight plus one verticalGap, the last row included.
        setMeasuredDimension(
            screenWidth,
            rows * (slotHeight + verticalGap)
        )
        // Collapsed with a button, 4 columns and 10 slots give 7 slot views, leaving the eighth
        // cell for the button.
        val count = when {
            collapsed && needsExpandButton -> maxSlotsIfCollapsed - 1 //for the expand button
            else -> slots.size
        }

        if (!slotsInserted) {
            slotsInserted = true
            // Children change outside this measure pass; adding or removing them requests a new
            // layout.
            post { populateSlots(count) }
        }
    }

    private fun populateSlots(count: Int) {
        slotsInserted = true
        // With no children, the first count slots are created and the button is appended after
        // them.
        if (childCount == 0) {
            insertSlotViews(0 until count)
            if (needsExpandButton) {
                val view = TimeSlotExpandButton(context).apply {
                    bind(collapsed) {
                        // The listener is told only when expanding; clearing slotsInserted lets
                        // the next measure pass post populateSlots for the new state.
                        if (collapsed) {
                            listener?.onExpandClick()
                        }
                        collapsed = !collapsed
                        slotsInserted = false
                        this@TimeSlotsContainerView.requestLayout()
                    }
                }
                addView(view)
            }
        } else {
            // Otherwise only the difference is applied: collapsing removes the views from index
            // count through the last slot, keeping the button last; expanding inserts the missing
            // slots from index maxSlotsIfCollapsed-1, before the button.
            if (count < slots.size) {
                repeat(slots.size - count) {
                    removeViewAt(count)
                }
            } else if (count == slots.size) {
                insertSlotViews((maxSlotsIfCollapsed - 1) until count)
            }
        }
        // The last child is updated only when it is the expand button.
        if (needsExpandButton) {
            (getChildAt(childCount - 1) as? TimeSlotExpandButton)?.let { button ->
                if (collapsed) {
                    button.expand()
                } else {
                    button.collapse()
                }
            }
        }
    }

    interface SlotsListener {
        fun onSlotClick(slotData: TimeSlotData)
        fun onExpandClick()
    }
}
