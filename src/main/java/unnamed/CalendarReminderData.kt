package unnamed

import renrerel.kotlin.datetime.model.DateTimeModel

/**
 * A calendar reminder for a visit: what, where, details, and its start and end.
 */
data class CalendarReminderData(
    val title: String,
    val place: String,
    val description: String,
    val startDateTime: DateTimeModel,
    val endDateTime: DateTimeModel
)
