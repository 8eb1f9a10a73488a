/*
 * Pairs an appointment category type with an optional ScheduleRepository, both fixed at
 * construction.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

class AppointmentCategoryMode2(
    val mode: AppointmentCategoryTypeModel,
    val option: ScheduleRepository?,
)
