package unnamed

import com.google.gson.annotations.SerializedName

/**
 * Type of a booked appointment as the appointment responses carry it; any value may be absent.
 */
class AppointmentType {
    @SerializedName("id")
    val id: Long? = null

    @SerializedName("code")
    val code: String? = null

    @SerializedName("name")
    val name: String? = null

    @SerializedName("title")
    val title: String? = null

    @SerializedName("description")
    val description: String? = null

    @SerializedName("patientType")
    val patientType: String? = null

    @SerializedName("telemed")
    val telemed: Boolean? = null

    @SerializedName("isOnline")
    val isOnline: Boolean? = null

    @SerializedName("isEnabled")
    val isEnabled: Boolean? = null

    @SerializedName("duration")
    val duration: Long? = null
}
