/*
 * Pairs an appointment category mode with optional slot details, which may be null.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

class AppointmentModeParams(
        @JvmField val mode: AppointmentCategoryTypeModel,
        @JvmField val details: AppointmentSlotsRepository2?
)
