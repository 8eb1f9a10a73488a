/*
 * Bundles an appointment category mode with a schedule repository, and declares no methods.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

class GetScheduleByEhrUseCase(
    val mode: AppointmentCategoryTypeModel,
    val repository: ScheduleRepository,
)
