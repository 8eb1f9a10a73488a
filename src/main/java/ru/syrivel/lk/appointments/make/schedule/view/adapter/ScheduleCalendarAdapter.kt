package ru.syrivel.lk.appointments.make.schedule.view.adapter

import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.common.weekflipper.view.delegates.WeekFlipperCellDelegate
import unnamed.ItemsAdapter
import unnamed.KindDiffCallback
import unnamed.WeekFlipperCell

class ScheduleCalendarAdapter(
    dates: Set<DateModel>,
    onPreviousWeek: () -> Unit,
    onNextWeek: () -> Unit,
    private val onDateSelected: (DateModel) -> Unit,
    private val onCellSelected: (DateModel) -> Unit,
) : ItemsAdapter(
    KindDiffCallback(1),
) {
    init {
        // The week flipper is the only delegate, so every item must be a WeekFlipperCell; the cast
        // in the selected-date click throws for any other item.
        delegatesManager.addDelegate(WeekFlipperCellDelegate(
            dates = dates,
            onWeekBackClick = onPreviousWeek,
            onWeekForwardClick = onNextWeek,
            onSelectedDateClick = { position ->
                val item = getItem(position) as WeekFlipperCell
                onCellSelected.invoke(item.selectedDate)
            },
            onDateSelected = { date ->
                onDateSelected.invoke(date)
            }
        ))
    }
}
