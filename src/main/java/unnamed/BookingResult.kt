package unnamed

import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.appointments.common.QuestionnaireBeforeAppointment
import ru.syrivel.lk.domain.common.price.BookingPrice

/**
 * Sealed, so a `when` over it can be exhaustive. Only Booked carries booking data; every other
 * outcome is a singleton with no fields.
 */
sealed class BookingResult {
    internal class Booked(
        val appointmentId: Long,
        val questionnaire: QuestionnaireBeforeAppointment,
        priceText: String,
        val description: String,
        val title: String,
        val price: BookingPrice,
        val discountId: Long?,
        val isPaid: Boolean,
        val discounts: List<AppointmentDiscountInfo>
    ) : BookingResult()

    internal object Pending : BookingResult()
    internal object Cancelled : BookingResult()
    internal object Rescheduled : BookingResult()
    internal object Failed : BookingResult()
    internal object Loading : BookingResult()
}
