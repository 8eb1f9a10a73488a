/*
 * Pairs a doctor type's display name with its patient type.
 */
package unnamed

import ru.syrivel.lk.domain.common.patientType.PatientType

data class DoctorTypeModel(
    val name: String,
    val patientTypeId: PatientType,
)
