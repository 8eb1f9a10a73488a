package unnamed

import renrerel.kotlin.datetime.model.DateModel
import renrerel.kotlin.datetime.model.DateTimeModel
import ru.syrivel.lk.domain.appointments.common.AppointmentDiscountInfo
import ru.syrivel.lk.domain.common.price.BookingPrice

/**
 * State of the booking request on the confirmation screen.
 */
sealed class BookAppointmentState {

    object Idle : BookAppointmentState()

    object Loading : BookAppointmentState()

    /** The booking waits for the SMS code sent to [phone]; the fields fill the code dialog. */
    class SmsCodeNeeded(
        val requestId: Long,
        val phone: String,
        val surname: String,
        val name: String,
        val patronymic: String,
        val email: String,
        val comment: String,
        val birthDate: DateModel,
        val dateTime: DateTimeModel,
        val appointmentTypeText: String
    ) : BookAppointmentState()

    /** Only a message is known for a failed SMS step; the dialog has no title of its own. */
    class SmsCodeError(val message: String, val title: String = "") : BookAppointmentState()

    class Complete(
        val typeId: String?,
        val typeName: String?,
        val price: BookingPrice?,
        val appointmentId: Long?,
        val isPaymentRequired: Boolean,
        val discounts: List<AppointmentDiscountInfo>?
    ) : BookAppointmentState()

    class AlreadyBooked(val message: String) : BookAppointmentState()

    class RequestsLimitReached(val title: String, val message: String) : BookAppointmentState()

    class AnotherError(val title: String, val message: String) : BookAppointmentState()

    class TimeNotAvailable(val title: String, val message: String) : BookAppointmentState()

    class SlotUnavailable(val title: String, val message: String) : BookAppointmentState()
}
