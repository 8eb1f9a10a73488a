package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

/**
 * Schedule source used when no doctor is set; like GetScheduleByEhrUseCase it pairs a category
 * type with the repository that loads the pages.
 */
class GetScheduleByDoctorTypeUseCase(
    val mode: AppointmentCategoryTypeModel,
    val repository: ScheduleRepository,
)
