/*
 * Builds a label from the day, month and full year, then two non-breaking spaces, then the 24-hour
 * time, so the date and time stay together.
 */
package unnamed

import renrerel.kotlin.datetime.DateTimeFormatter
import renrerel.kotlin.datetime.model.DateTimeModel

class DateTimeLabelFormatter constructor(
    private val formatter: DateTimeFormatter
) {

    fun formatDateTime(dateTimeModel: DateTimeModel): String {
        val time = formatter.formatTime24Hour(dateTimeModel)
        return formatter.formatDayMonthFullYear(dateTimeModel) +
                DELIMITER +
                time
    }

    private companion object {
        private const val DELIMITER = "\u00A0\u00A0"
    }
}
