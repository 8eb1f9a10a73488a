package unnamed

import java.util.Date
import ru.syrivel.lk.data.common.ehrs.typeadapters.EhrBirthDateTypeAdapter
import ru.syrivel.lk.domain.appointments.common.AppointmentPayerModel

/**
 * Body of the first appointment confirmation step. startTime is the ISO local start of the slot;
 * the birthday goes through EhrBirthDateTypeAdapter.
 */
class AppointmentRequest2(
        @JsonField("clinicId") private val clinicId: Long,
        @JsonField("doctorName") private val doctorName: String,
        @JsonField("speciality") private val speciality: String,
        @JsonField("doctorId") private val doctorId: Long,
        @JsonField("scheduleId") private val scheduleId: Long,
        @JsonField("startTime") private val startTime: String,
        @FieldAdapter(EhrBirthDateTypeAdapter::class) @JsonField("birthday") private val birthday: Date,
        @JsonField("phone") private val phone: String,
        @JsonField("payer") private val payer: AppointmentPayerModel
)
