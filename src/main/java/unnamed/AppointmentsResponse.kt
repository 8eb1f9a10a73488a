package unnamed

import com.google.gson.annotations.SerializedName

import java.util.Date
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentStatusModel

/**
 * Every field is nullable with a null default, so a key missing from the body stays null and
 * readers must check each one.
 */
class AppointmentsResponse : ApiResponse2() {
    /**
     * The appointment list and pagination may each be absent.
     */
    @jwmApF5SgRYOLAzhVn5OHSlX("data")
    val appointments: List<Appointment>? = null

    @jwmApF5SgRYOLAzhVn5OHSlX("pagination")
    val pagination: Pagination? = null

    /**
     * Each nested object, such as time, clinic or doctor, may be null on its own.
     */
    class Appointment {
        @jwmApF5SgRYOLAzhVn5OHSlX("appointment")
        val appointmentTime: AppointmentTime? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("appointmentType")
        val appointmentType: AppointmentType? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("clinic")
        val clinic: AppointmentClinic? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("doctor")
        val doctor: DoctorProfile? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("id")
        val id: Long? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("inFuture")
        val inFuture: Boolean? = null

        @SerializedName("isAppointmentSoon")
        val isAppointmentSoon: Boolean? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("price")
        val price: Double? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("status")
        val status: AppointmentStatusModel? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("surveys")
        val surveys: List<ReviewTriggerPayload>? = null

        @jwmApF5SgRYOLAzhVn5OHSlX("telemedLink")
        val telemedLink: String? = null

        class AppointmentClinic {
            @jwmApF5SgRYOLAzhVn5OHSlX("address")
            val address: String? = null

            @jwmApF5SgRYOLAzhVn5OHSlX("id")
            val id: Long? = null

            @jwmApF5SgRYOLAzhVn5OHSlX("latitude")
            val latitude: Double? = null

            @jwmApF5SgRYOLAzhVn5OHSlX("longitude")
            val longitude: Double? = null

            @jwmApF5SgRYOLAzhVn5OHSlX("name")
            val name: String? = null
        }

        /**
         * Both the date and the duration are optional.
         */
        class AppointmentTime {
            @jwmApF5SgRYOLAzhVn5OHSlX("datetime")
            val datetime: Date? = null

            @jwmApF5SgRYOLAzhVn5OHSlX("duration")
            val duration: Long? = null
        }
    }
}
