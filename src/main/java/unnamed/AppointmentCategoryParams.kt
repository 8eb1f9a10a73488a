/*
 * Holds the inputs for an appointment category in one of two shapes: the first constructor sets
 * patient type, slots repository and the enabled flag and leaves options null, while the second
 * keeps only mode and options and sets the rest to null or false.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType

/**
 * slotsRepository is nullable, so these params can exist without slot access.
 * options may be null; mode must always be given.
 */
class AppointmentCategoryParams {
    val mode: AppointmentCategoryTypeModel
    /**
     * Non-null whenever the first constructor is used; it is null only when built from the second.
     */
    val patientType: PatientType?
    val slotsRepository: AppointmentSlotsRepository2?
    val enabled: Boolean
    val options: AppointmentsLoader?

    constructor(
        mode: AppointmentCategoryTypeModel,
        patientType: PatientType,
        slotsRepository: AppointmentSlotsRepository2?,
        enabled: Boolean
    ) {
        this.mode = mode
        this.patientType = patientType
        this.slotsRepository = slotsRepository
        this.enabled = enabled
        this.options = null
    }

    constructor(mode: AppointmentCategoryTypeModel, options: AppointmentsLoader?) {
        this.mode = mode
        this.patientType = null
        this.slotsRepository = null
        this.enabled = false
        this.options = options
    }
}
