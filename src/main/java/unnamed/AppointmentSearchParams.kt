/*
 * Immutable holder of a category mode, an optional AppointmentsLoader that may be null, and a
 * patient type.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType

class AppointmentSearchParams(
    val mode: AppointmentCategoryTypeModel,
    val options: AppointmentsLoader?,
    val patientType: PatientType
)
