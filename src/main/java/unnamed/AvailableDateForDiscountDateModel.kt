/*
 * Holds an optional date, which may be null.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel

data class AvailableDateForDiscountDateModel(
    val date: DateModel?
)
