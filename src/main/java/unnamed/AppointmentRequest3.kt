/*
 * Describes an appointment booking sent as a request body. Each constructor value is bound to a
 * JSON key by @JsonField. The birthday is written through EhrBirthDateTypeAdapter rather than the
 * default date handling. It extends BaseRequest and adds a fixed audience key.
 */
package unnamed

import java.util.Date
import ru.syrivel.lk.data.common.ehrs.typeadapters.EhrBirthDateTypeAdapter
import ru.syrivel.lk.domain.appointments.common.AppointmentPayerModel

/**
 * The nullable ehrId, birthday, email and name parts may be absent. The doctor, schedule, slot
 * time, phone, comment, payer and bonus flag are always required by their types.
 */
class AppointmentRequest3(
        @JsonField("ehrId") private val ehrId: Long?,
        @JsonField("doctorId") private val doctorId: Long,
        @JsonField("doctorName") private val doctorName: String,
        @JsonField("doctorType") private val doctorType: String,
        @JsonField("speciality") private val speciality: String,
        @JsonField("scheduleId") private val scheduleId: Long,
        @JsonField("appointmentTypeId") private val appointmentTypeId: Long,
        @JsonField("startTime") private val startTime: String,
        @JsonField("phone") private val phone: String,
        @JsonField("comment") private val comment: String,
        @FieldAdapter(EhrBirthDateTypeAdapter::class) @JsonField("birthday") private val birthday: Date?,
        @JsonField("email") private val email: String?,
        @JsonField("surname") private val surname: String?,
        @JsonField("name") private val name: String?,
        @JsonField("patronymic") private val patronymic: String?,
        @JsonField("payer") private val payer: AppointmentPayerModel,
        @JsonField("isBonusSlot") private val isBonusSlot: Boolean
) : BaseRequest() {

    /**
     * This constant is serialized with every instance and callers cannot change it.
     */
    @JsonField("audience")
    private val audience = "MOBILE_LK"
}
