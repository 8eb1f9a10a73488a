/*
 * Holds a week's days together with a selected-date index.
 */
package unnamed

data class WeekFlipperWeekData(
    val days: List<WeekDay>,
    val selectedDateIndex: Int
)
