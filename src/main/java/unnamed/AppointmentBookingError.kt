/*
 * The possible states of an appointment booking as a closed set. Only Success carries data: the
 * booked appointment id and its questionnaire, with token, type, label, price, bonus and discounts
 * all nullable. The other states cover loading, idle, failure, an empty result and a cancellation.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.appointments.common.QuestionnaireBeforeAppointment
import ru.syrivel.lk.domain.common.price.BookingPrice

sealed class AppointmentBookingError {
    object Loading : AppointmentBookingError()

    data class Success(
        val appointmentId: Long,
        val questionnaire: QuestionnaireBeforeAppointment,
        val accessToken: String?,
        val appointmentType: String?,
        val appointmentTypeLabel: String?,
        val price: BookingPrice?,
        val bonus: Long?,
        val discountsInfo: List<AppointmentDiscountInfo>?
    ) : AppointmentBookingError()

    object Idle : AppointmentBookingError()

    class Failure(message: String) : AppointmentBookingError()

    object Empty : AppointmentBookingError()

    object Cancelled : AppointmentBookingError()

}
