/*
 * Drives a week-flipper cell, which holds a month title with a drop-down icon, a pager of week
 * pages and previous/next arrow buttons. Click and touch handlers are attached once, when the
 * holder is created. Each bind either builds a new WeekFlipperPagerAdapter or gives the new cell
 * to the existing one. It then moves the pager to the selected week, registers the page change
 * listener again and enables each arrow only if a page exists on that side.
 */
package ru.syrivel.lk.common.weekflipper.view.delegates

import android.view.View
import renrerel.kotlin.datetime.model.DateModel
import kotlinx.android.synthetic.main.cell_week_flipper.*
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.weekflipper.view.WeekFlipperAnimator
import ru.syrivel.lk.common.weekflipper.view.WeekFlipperPagerAdapter
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.DropDownIconTouchListener
import unnamed.EhrIdPairFilter
import unnamed.WeekFlipperCell
import unnamed.setOnClick

class WeekFlipperCellDelegate(
    private val highlightedDates: Set<DateModel>?,
    private val needDatesHighlight: () -> Boolean,
    private val suppressDatesHighlight: () -> Unit,
    private val onPageSelected: ((Int) -> Unit)?,
    private val onDateClick: (DateModel) -> Unit
) : BaseViewHolderAdapter<WeekFlipperCell>(R.layout.cell_week_flipper) {

    /**
     * A payload carrying this object makes a partial bind rewrite the title and run the full
     * onBindCell.
     */
    object RefreshPayload

    override fun onViewHolderCreated(holder: CellViewHolder) {
        holder.monthTitleFrameLayout.setOnTouchListener(DropDownIconTouchListener(this, holder))
        holder.monthDropDownIconView.setOnClick {
            EhrIdPairFilter.invokeWithValue(holder, onPageSelected)
        }

        // The ViewPager keeps three pages on each side of the current one alive instead of
        // destroying them.
        holder.weekViewPager.offscreenPageLimit = 3
        holder.moveToNextPageButton.setOnClick {
            // ViewPager clamps the requested item to the existing pages, so pressing at the last
            // week stays on it.
            holder.weekViewPager.setCurrentItem(holder.weekViewPager.currentItem + 1, true)
        }
        holder.moveToPreviousPageButton.setOnClick {
            holder.weekViewPager.setCurrentItem(holder.weekViewPager.currentItem - 1, true)
        }
        holder.monthDropDownIconView.setOnClick {
            EhrIdPairFilter.invokeWithValue(holder, onPageSelected)
        }
    }

    override fun onBindViewHolderWithPayloads(cell: WeekFlipperCell, holder: CellViewHolder, payloads: List<Any>) {
        // The title and full bind run once per RefreshPayload in the list. Other payload types are
        // ignored here, and the whole list still goes to super.
        payloads.forEach {
            when (it) {
                is RefreshPayload -> {
                    holder.monthTitleTextView.text = cell.calendarTitle
                    onBindCell(cell, holder)
                }
            }
        }
        super.onBindViewHolderWithPayloads(cell, holder, payloads)
    }

    override fun onBindCell(cell: WeekFlipperCell, holder: CellViewHolder) {
        holder.monthTitleTextView.text = cell.calendarTitle
        val pagerView = holder.weekViewPager
        val adapter = pagerView.adapter
        // The bind's own page moves must not reach the page change listener; it is set up again
        // below.
        (adapter as? WeekFlipperPagerAdapter)?.pageChangeListener?.let { pagerView.removeOnPageChangeListener(it) }
        val weeks = cell.weeks
        val weekIndex = cell.selectedWeekIndex
        // A new pager adapter is built when none exists yet, dates need highlighting or the days
        // changed (the pages show each day's date and whether it is free); otherwise the existing
        // adapter keeps its pages and only takes the new state.
        if (adapter === null || needDatesHighlight() || (adapter as WeekFlipperPagerAdapter).cell.weeks.map { it.days } != weeks.map { it.days }) {
            pagerView.adapter = WeekFlipperPagerAdapter(cell, onDateClick, WeekFlipperAnimator(), highlightedDates, needDatesHighlight, suppressDatesHighlight)
        } else {
            val pagerAdapter = adapter as WeekFlipperPagerAdapter
            val after = cell
            // Same week but another selected day: only the selection on the visible page is refreshed
            val needsUpdate =
                    pagerAdapter.cell.selectedWeekIndex == after.selectedWeekIndex &&
                    pagerAdapter.cell.weeks[pagerAdapter.cell.selectedWeekIndex].selectedDateIndex != after.weeks[after.selectedWeekIndex].selectedDateIndex
            // The cell is swapped before updateSelection reads the index back. For example, if
            // week 1 stays selected and the day moves from 2 to 4, page 1 gets index 4.
            pagerAdapter.cell = after
            if (needsUpdate) {
                // The visible page is looked up by a view tag equal to the week index.
                val createPageLayouts = WeekFlipperPagerAdapter.createPageLayouts(pagerView.findViewWithTag<View>(weekIndex))
                pagerAdapter.updateSelection(createPageLayouts, pagerAdapter.cell.weeks[pagerAdapter.cell.selectedWeekIndex].selectedDateIndex)
            }
        }
        // The listener is detached at this point, so this jump does not reach onPageSelected.
        if (pagerView.currentItem != weekIndex) {
            pagerView.currentItem = weekIndex
        }
        (pagerView.adapter as WeekFlipperPagerAdapter).setupPageChangeListener(pagerView)
        // For example, with 5 weeks and current item 4, next is disabled. At item 0, previous is
        // disabled.
        holder.moveToNextPageButton.isEnabled = pagerView.currentItem < (weeks.size - 1)
        holder.moveToPreviousPageButton.isEnabled = pagerView.currentItem > 0
    }

    override fun onAttached(holder: CellViewHolder) {
        // The old listener is removed first so that it is not registered twice when the holder is
        // attached again.
        val adapter = holder.weekViewPager.adapter as? WeekFlipperPagerAdapter
        if (adapter != null) {
            val pager = holder.weekViewPager
            adapter.pageChangeListener?.let { pager.removeOnPageChangeListener(it) }
            adapter.setupPageChangeListener(pager)
        }
    }
}
