/*
 * Value type for a named time slot with its date-time and an optional bonus.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateTimeModel

data class TimeSlotData(val name: String, val time: DateTimeModel, val bonus: Long?)
