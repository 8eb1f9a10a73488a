/*
 * Holds an appointment response with one nullable appointment under the data key. Each appointment
 * field is bound to a JSON name of its own.
 */
package unnamed

import java.util.Date

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentStatusModel

class AppointmentsResponse2 : ApiResponse2() {

    @JsonName("data")
    val data: Appointment? = null

    /**
     * Every property is a nullable var that starts as null, so an appointment can exist with any
     * field unset.
     */
    class Appointment {
        @JsonName("telemedLink")
        var telemedLink: String? = null
        @JsonName("inFuture")
        var inFuture: Boolean? = null
        @JsonName("name")
        var name: String? = null
        @JsonName("date")
        var date: Date? = null
        @JsonName("appointmentType")
        var appointmentType: AppointmentType? = null
        @JsonName("id")
        var id: Long? = null
        @JsonName("surveys")
        var surveys: List<ReviewTriggerPayload>? = null
        /**
         * status uses the domain AppointmentStatusModel type directly rather than a separate
         * response type.
         */
        @JsonName("status")
        var status: AppointmentStatusModel? = null
    }

}
