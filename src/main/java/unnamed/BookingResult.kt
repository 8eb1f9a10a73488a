/*
 * Models a booking outcome as a closed set: only Booked carries data, and every other outcome is a
 * stateless singleton, so a when over it can be exhaustive.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.appointments.common.QuestionnaireBeforeAppointment
import ru.syrivel.lk.domain.common.price.BookingPrice

sealed class BookingResult {
    /**
     * Token, type, price, bonus rate and discounts may be null even for a successful booking.
     */
    class Booked(
        val appointmentId: Long,
        val questionnaire: QuestionnaireBeforeAppointment,
        val accessToken: String?,
        val appointmentType: String?,
        val appointmentTypeLabel: String?,
        val price: BookingPrice?,
        val bonusRate: Long?,
        val isAppFeedbackView: Boolean,
        val discounts: List<AppointmentDiscountInfo>?
    ) : BookingResult()

    object Pending : BookingResult()
    object Cancelled : BookingResult()
    object Rescheduled : BookingResult()
    object Failed : BookingResult()
    object Loading : BookingResult()
}
