package unnamed

import com.google.gson.annotations.SerializedName
import ru.syrivel.lk.domain.common.booking.BookingType
import ru.syrivel.lk.domain.common.patientType.PatientType

class AppointmentActionParams {
    @SerializedName("doctorType")
    private var doctorType: PatientType? = null

    @SerializedName("phone")
    private var phone: String? = null

    @SerializedName("bookingType")
    private var bookingType: BookingType? = null

    /**
     * The JSON key appointmentType maps to action, while the key action maps to actionType. Keep
     * this crossing in mind when reading either getter.
     */
    @SerializedName("appointmentType")
    private var action: String? = null

    @SerializedName("section")
    private var section: String? = null

    @SerializedName("speciality")
    private var speciality: String? = null

    @SerializedName("buttonText")
    private var buttonText: String? = null

    @SerializedName("action")
    private var actionType: String? = null

    @SerializedName("url")
    private var url: String? = null

    @SerializedName("comment")
    private var comment: String? = null

    /**
     * The key is singular, but the value is a list of clinic ids.
     */
    @SerializedName("clinicId")
    private var clinicIds: List<Long>? = null

    @SerializedName("doctorId")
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
