/*
 * A pending booking with a mutable millisecond time, its data and cancel().
 */
package unnamed

interface PendingBooking {

    var timeMillis: Long

    val booking: LoyaltyFlow

    val doctor: EndViewParams

    val price: ResultStream

    fun cancel()
}
