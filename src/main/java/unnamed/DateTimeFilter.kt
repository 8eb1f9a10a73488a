/*
 * Holds one date-time filter option with its label, value, date, enabled flag and selection state.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateTimeModel

class DateTimeFilter(
    val label: String?,
    val value: String?,
    val date: DateTimeModel?,
    val enabled: Boolean?,
    val selected: Boolean
)
