/*
 * Drives the schedule's week calendar through a single WeekFlipperCellDelegate and turns its two
 * events into date callbacks. A page change reports the selected date of the cell at that
 * position, and a date tap passes the date on unchanged.
 */
package ru.syrivel.lk.appointments.make.schedule.view.adapter

import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.common.weekflipper.view.delegates.WeekFlipperCellDelegate
import unnamed.ItemsAdapter
import unnamed.CellDiffCallback
import unnamed.WeekFlipperCell

class ScheduleCalendarAdapter(
    dates: Set<DateModel>,
    needDatesHighlight: () -> Boolean,
    suppressDatesHighlight: () -> Unit,
    private val onDateSelected: (DateModel) -> Unit,
    private val onCellSelected: (DateModel) -> Unit,
) : ItemsAdapter(
    CellDiffCallback(1),
) {
    init {
        // Every item must be a WeekFlipperCell, because the page position is looked up with
        // getItem and cast directly.
        delegatesManager.addDelegate(WeekFlipperCellDelegate(
            highlightedDates = dates,
            needDatesHighlight = needDatesHighlight,
            suppressDatesHighlight = suppressDatesHighlight,
            onPageSelected = { position ->
                val item = getItem(position) as WeekFlipperCell
                onCellSelected.invoke(item.selectedDate)
            },
            onDateClick = { date ->
                onDateSelected.invoke(date)
            }
        ))
    }
}
