/*
 * Holds the parameters of an appointment action as read from JSON, each field bound to a key
 * through JsonKey and exposed only by a getter. Every field starts as null, so any key missing
 * from the input reads back as null.
 */
package unnamed

import ru.syrivel.lk.domain.common.booking.BookingType
import ru.syrivel.lk.domain.common.patientType.PatientType

class AppointmentActionParams {
    @JsonKey("doctorType")
    private var doctorType: PatientType? = null

    @JsonKey("phone")
    private var phone: String? = null

    @JsonKey("bookingType")
    private var bookingType: BookingType? = null

    /**
     * The JSON key appointmentType fills action, which getAction returns.
     */
    @JsonKey("appointmentType")
    private var action: String? = null

    @JsonKey("section")
    private var section: String? = null

    @JsonKey("speciality")
    private var speciality: String? = null

    @JsonKey("buttonText")
    private var buttonText: String? = null

    /**
     * The JSON key action fills actionType, not action; getActionType returns it.
     */
    @JsonKey("action")
    private var actionType: String? = null

    @JsonKey("url")
    private var url: String? = null

    @JsonKey("comment")
    private var comment: String? = null

    /**
     * The singular key clinicId carries a list of ids here.
     */
    @JsonKey("clinicId")
    private var clinicIds: List<Long>? = null

    @JsonKey("doctorId")
    private var doctorId: Long? = null

    fun getDoctorType(): PatientType? {
        return doctorType
    }

    fun getPhone(): String? {
        return phone
    }

    fun getBookingType(): BookingType? {
        return bookingType
    }

    fun getAction(): String? {
        return action
    }

    fun getSection(): String? {
        return section
    }

    fun getSpeciality(): String? {
        return speciality
    }

    fun getButtonText(): String? {
        return buttonText
    }

    fun getActionType(): String? {
        return actionType
    }

    fun getUrl(): String? {
        return url
    }

    fun getClinicIds(): List<Long>? {
        return clinicIds
    }

    fun getDoctorId(): Long? {
        return doctorId
    }
}
