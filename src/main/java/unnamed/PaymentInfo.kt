/*
 * Holds a payment's date and time, which may be null.
 */
package unnamed

import renrerel.kotlin.datetime.model.DateModel

data class PaymentInfo(
    val dateTime : DateModel?
    )
