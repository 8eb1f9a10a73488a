/*
 * Sealed payment state whose only case, Content, holds code, text, price, an optional amount and
 * discounts.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.common.price.BookingPrice

sealed class PaymentContent {
  class Content(
    val code: String,
    val text: String,
    val price: BookingPrice,
    val amount: Long?,
    val discounts: List<AppointmentDiscountInfo>
  ) : PaymentContent()
}
