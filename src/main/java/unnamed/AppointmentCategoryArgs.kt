/*
 * Groups the category mode, patient type, optional mode type and an enabled flag into one
 * immutable argument object.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType

class AppointmentCategoryArgs(
    val mode: AppointmentCategoryTypeModel,
    val patientType: PatientType,
    val modeType: AppointmentSlotsRepository2?,
    val enabled: Boolean,
)
