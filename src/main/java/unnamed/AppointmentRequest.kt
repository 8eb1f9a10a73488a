/*
 * Gson request body for booking an appointment. Each constructor argument is copied into a private
 * field whose JSON key is fixed by @SerializedName, so renaming a Kotlin property leaves the wire
 * format unchanged.
 */
package unnamed

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName
import java.util.Date

import ru.syrivel.lk.data.common.ehrs.typeadapters.EhrBirthDateTypeAdapter
import ru.syrivel.lk.domain.appointments.common.AppointmentPayerModel

class AppointmentRequest(
    doctorId: Long,
    doctorName: String?,
    doctorType: String?,
    speciality: String?,
    appointmentTypeId: Long,
    scheduleId: Long,
    startTime: String?,
    birthday: Date?,
    phone: String?,
    smsCode: Int,
    email: String?,
    surname: String?,
    name: String?,
    patronymic: String?,
    comment: String?,
    payer: AppointmentPayerModel?
) : BaseRequest() {
    /**
     * Non-null Long, so it is always written, even when zero, while nullable String fields are
     * dropped when null under Gson's default settings.
     */
    @SerializedName("doctorId")
    private val doctorId = doctorId

    @SerializedName("doctorName")
    private val doctorName = doctorName

    @SerializedName("doctorType")
    private val doctorType = doctorType

    @SerializedName("speciality")
    private val speciality = speciality

    @SerializedName("appointmentTypeId")
    private val appointmentTypeId = appointmentTypeId

    @SerializedName("scheduleId")
    private val scheduleId = scheduleId

    @SerializedName("startTime")
    private val startTime = startTime

    /**
     * The birthday goes through EhrBirthDateTypeAdapter rather than Gson's default Date handling,
     * so its format is set by that adapter.
     */
    @SerializedName("birthday")
    @JsonAdapter(EhrBirthDateTypeAdapter::class)
    private val birthday = birthday

    @SerializedName("phone")
    private val phone = phone

    /**
     * The type is Int, not Int?, so a missing code still goes out as 0.
     */
    @SerializedName("smsCode")
    private val smsCode = smsCode

    @SerializedName("email")
    private val email = email

    @SerializedName("surname")
    private val surname = surname

    @SerializedName("name")
    private val name = name

    @SerializedName("patronymic")
    private val patronymic = patronymic

    @SerializedName("comment")
    private val comment = comment

    @SerializedName("payer")
    private val payer = payer

    /**
     * This is not a constructor argument, so every request carries this same audience value.
     */
    @SerializedName("audience")
    private val audience = "MOBILE_PHONE_CONFIRMED"
}
