/*
 * Gson model for a paged list of appointments: the "data" array becomes Appointment objects and
 * "pagination" holds the paging info, alongside whatever ApiResponse2 carries. Each nested class
 * mirrors one JSON object. Every field is nullable and defaults to null, so a key missing from the
 * JSON stays null and callers must check each value.
 */
package unnamed

import com.google.gson.annotations.SerializedName

import java.util.Date
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentStatusModel

class AppointmentsResponse : ApiResponse2() {
    /**
     * The JSON key is "data" but it is exposed as appointments.
     */
    @SerializedName("data")
    val appointments: List<Appointment>? = null

    @SerializedName("pagination")
    val pagination: Pagination? = null

    class Appointment {
        /**
         * The "appointment" key holds only the time and duration object, not the whole record.
         */
        @SerializedName("appointment")
        val appointmentTime: AppointmentTime? = null

        @SerializedName("appointmentType")
        val appointmentType: AppointmentType? = null

        @SerializedName("clinic")
        val clinic: AppointmentClinic? = null

        @SerializedName("doctor")
        val doctor: DoctorProfile? = null

        @SerializedName("id")
        val id: Long? = null

        @SerializedName("inFuture")
        val inFuture: Boolean? = null

        @SerializedName("isAppointmentSoon")
        val isAppointmentSoon: Boolean? = null

        @SerializedName("price")
        val price: Double? = null

        @SerializedName("status")
        val status: AppointmentStatusModel? = null

        @SerializedName("surveys")
        val surveys: List<ReviewTriggerPayload>? = null

        @SerializedName("telemedLink")
        val telemedLink: String? = null

        /**
         * A clinic's location is given both as a text address and as coordinates, and any of these
         * may be null.
         */
        class AppointmentClinic {
            @SerializedName("address")
            val address: String? = null

            @SerializedName("id")
            val id: Long? = null

            @SerializedName("latitude")
            val latitude: Double? = null

            @SerializedName("longitude")
            val longitude: Double? = null

            @SerializedName("name")
            val name: String? = null
        }

        /**
         * Start time and length; this class does not fix the unit of duration.
         */
        class AppointmentTime {
            @SerializedName("datetime")
            val datetime: Date? = null

            @SerializedName("duration")
            val duration: Long? = null
        }
    }
}
