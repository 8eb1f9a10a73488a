/*
 * Data for a week-flipper list cell; count() returns its layout resource id and provideValue() a
 * fixed item type constant.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel

import ru.avapeter.selfservice.R

data class WeekFlipperCell(
    val calendarTitle: String,
    val selectedDate: DateModel,
    val weeks: List<WeekFlipperWeekData>,
    val selectedWeekIndex: Int
) : ValueProvider<Long> {

    val layoutRes = R.layout.cell_week_flipper
    val itemType = 29042018L

    override fun count(): Int = layoutRes

    override fun provideValue(): Long = itemType

}
