/*
 * Holds the fields of a single appointment button as read from JSON by Gson, which fills the
 * private fields through their SerializedName keys and leaves absent keys null. Callers can only
 * read the values back through the getters, since nothing in the class sets them.
 */
package unnamed

import com.google.gson.annotations.SerializedName


import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

class AppointmentButtonModel {
    /**
     * The booking type is parsed as a nested AppointmentCategoryTypeModel rather than as a plain
     * string.
     */
    @field:SerializedName("bookingType")
    private var bookingType: AppointmentCategoryTypeModel? = null

    @field:SerializedName("action")
    private var action: String? = null

    @field:SerializedName("speciality")
    private var speciality: String? = null

    @field:SerializedName("buttonText")
    private var buttonText: String? = null

    @field:SerializedName("doctorType")
    private var doctorType: String? = null

    @field:SerializedName("appointmentType")
    private var appointmentType: String? = null

    public fun getBookingType(): AppointmentCategoryTypeModel? {
        return bookingType
    }

    public fun getAction(): String? {
        return action
    }

    public fun getSpeciality(): String? {
        return speciality
    }

    public fun getButtonText(): String? {
        return buttonText
    }

    public fun getDoctorType(): String? {
        return doctorType
    }

    public fun getAppointmentType(): String? {
        return appointmentType
    }
}
