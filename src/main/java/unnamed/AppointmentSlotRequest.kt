/*
 * Request body for an appointment slot. Gson writes its private fields under their @SerializedName
 * keys, and every field except isBonusSlot may be null.
 */
package unnamed

import com.google.gson.annotations.SerializedName


class AppointmentSlotRequest(
    @SerializedName("speciality")
    private val speciality: String?,

    @SerializedName("datetimeStart")
    private val datetimeStart: String?,

    @SerializedName("scheduleId")
    private val scheduleId: Long?,

    @SerializedName("appointmentTypeId")
    private val appointmentTypeId: Long?,

    @SerializedName("isBonusSlot")
    private val isBonusSlot: Boolean,
)
