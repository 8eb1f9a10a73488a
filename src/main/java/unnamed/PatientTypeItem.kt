package unnamed

import ru.syrivel.lk.domain.common.patientType.PatientType

/**
 * A patient type offered on the choose-patient screen: a type cell, or a row of the new-patient
 * bottom sheet.
 */
class PatientTypeItem(val name: String, val patientType: PatientType)
