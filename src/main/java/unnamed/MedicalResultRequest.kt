/*
 * Holds the fields of a medical result request, each bound to a JSON name through JsonFieldName;
 * only ehrId cannot be null.
 */
package unnamed

import ru.syrivel.lk.domain.common.medicalinfo.MedicalResultType

class MedicalResultRequest(@JsonFieldName("email") private val email: String?, @JsonFieldName(
    "type"
) private val type: MedicalResultType?, @JsonFieldName(
    "name"
) private val name: String?, @JsonFieldName(
    "date"
) private val date: String?, @JsonFieldName("ehrId") private val ehrId: Long, @JsonFieldName(
    "medicalTestId"
) private val medicalTestId: Long?
) {

}
