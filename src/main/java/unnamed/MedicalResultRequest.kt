package unnamed

import com.google.gson.annotations.SerializedName
import ru.syrivel.lk.domain.common.medicalinfo.MedicalResultType

/**
 * ehrId is the only required field; every other field may be null.
 */
class MedicalResultRequest(@SerializedName("email") private val email: String?, @SerializedName(
    "type"
) private val type: MedicalResultType?, @SerializedName(
    "name"
) private val name: String?, @SerializedName(
    "date"
) private val date: String?, @SerializedName("ehrId") private val ehrId: Long, @SerializedName(
    "medicalTestId"
) private val medicalTestId: Long?
) {

}
