package unnamed

import com.google.gson.annotations.SerializedName
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsArrivalStatusModel

/**
 * Body of schedule/appointments/{id}/arrival; the appointment responses carry the same field.
 */
class AppointmentCheckInRequest(
    @SerializedName("arrivalStatus")
    private val arrivalStatus: AppointmentsArrivalStatusModel
)
