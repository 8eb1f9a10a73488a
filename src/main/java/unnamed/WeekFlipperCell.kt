package unnamed

import renrerel.kotlin.datetime.model.DateModel

import ru.avapeter.selfservice.R

data class WeekFlipperCell(
    val calendarTitle: String,
    val selectedDate: DateModel,
    val weeks: List<WeekFlipperWeekData>,
    val selectedWeekIndex: Int
) : ValueProvider {

    /**
     * These are declared outside the constructor, so equals and hashCode ignore them.
     */
    override val layoutRes = R.layout.cell_week_flipper
    override val itemType = 29042018L

}
