package unnamed

import com.google.gson.annotations.SerializedName
import java.util.Date

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentStatusModel

/**
 * A missing "data" key leaves data null.
 */
class AppointmentsResponse2 : ApiResponse2() {

    @SerializedName("data")
    val data: Appointment? = null

    /**
     * Every field is nullable and stays null when its key is absent from the JSON.
     */
    class Appointment {
        @SerializedName("telemedLink")
        var telemedLink: String? = null
        @SerializedName("inFuture")
        var inFuture: Boolean? = null
        @SerializedName("name")
        var name: String? = null
        @SerializedName("date")
        var date: Date? = null
        @SerializedName("appointmentType")
        var appointmentType: AppointmentType? = null
        @SerializedName("id")
        var id: Long? = null
        @SerializedName("surveys")
        var surveys: List<ReviewTriggerPayload>? = null
        @SerializedName("status")
        var status: AppointmentStatusModel? = null
    }

}
