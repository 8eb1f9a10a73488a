package unnamed

import renrerel.kotlin.datetime.model.DateModel

/**
 * One day of a week flipper page: its date, short day name, day number and whether it can be picked.
 */
data class WeekDay(
    val date: DateModel,
    val dayName: String,
    val dayNumber: String,
    val enabled: Boolean
)
