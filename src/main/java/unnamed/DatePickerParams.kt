package unnamed

import renrerel.kotlin.datetime.model.DateModel

/**
 * Limits of the measurement date picker: earliest and latest day, and the days already taken.
 */
class DatePickerParams(
    val minDate: DateModel?,
    val maxDate: DateModel?,
    val disabledDates: Collection<DateModel>?
)
