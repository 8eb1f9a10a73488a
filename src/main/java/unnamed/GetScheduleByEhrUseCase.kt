package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

/**
 * Both dependencies are fixed at construction and stay private.
 */
class GetScheduleByEhrUseCase(
    private val mode: AppointmentCategoryTypeModel,
    private val repository: ScheduleRepository,
)
