package unnamed

import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.common.price.BookingPrice

/**
 * One-shot event of the sms-code confirm dialog: Content carries the booked appointment to the
 * parent fragment.
 */
sealed class AppointmentConfirmState {
    class Content(
        val code: String,
        val text: String,
        val price: BookingPrice?,
        val amount: Long?,
        val discounts: List<AppointmentDiscountInfo>
    ) : AppointmentConfirmState()
}
