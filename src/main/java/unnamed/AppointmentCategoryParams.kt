package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType

/**
 * slotsRepository is nullable, so these params can exist without slot access.
 */
class AppointmentCategoryParams(
    val mode: AppointmentCategoryTypeModel,
    val patientType: PatientType,
    val slotsRepository: AppointmentSlotsRepository2?,
    val enabled: Boolean
)
