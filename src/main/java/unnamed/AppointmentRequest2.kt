package unnamed

import com.google.gson.annotations.SerializedName
import com.google.gson.annotations.JsonAdapter
import java.util.Date
import ru.syrivel.lk.data.common.ehrs.typeadapters.EhrBirthDateTypeAdapter
import ru.syrivel.lk.domain.appointments.common.AppointmentPayerModel

/**
 * Body of the first appointment confirmation step. startTime is the ISO local start of the slot;
 * the birthday goes through EhrBirthDateTypeAdapter.
 */
class AppointmentRequest2(
        @SerializedName("doctorId") private val doctorId: Long,
        @SerializedName("doctorName") private val doctorName: String,
        @SerializedName("speciality") private val speciality: String,
        @SerializedName("appointmentTypeId") private val appointmentTypeId: Long,
        @SerializedName("scheduleId") private val scheduleId: Long,
        @SerializedName("startTime") private val startTime: String,
        @JsonAdapter(EhrBirthDateTypeAdapter::class) @SerializedName("birthday") private val birthday: Date,
        @SerializedName("phone") private val phone: String,
        @SerializedName("payer") private val payer: AppointmentPayerModel
)
