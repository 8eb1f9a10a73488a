/*
 * Holds an appointment category type together with an optional AppointmentSlotsRepository2 value,
 * and has no logic of its own.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

class AppointmentCategoryMode(
        val mode: AppointmentCategoryTypeModel,
        val extra: AppointmentSlotsRepository2?
)
