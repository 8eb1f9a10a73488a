/*
 * Pairs an appointment category type with an optional schedule repository.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

class CategorizedAppointment(
    val mode: AppointmentCategoryTypeModel,
    val source: ScheduleRepository?
)
