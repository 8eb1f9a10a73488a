package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

/**
 * filter may be null, but mode is always required.
 */
class AppointmentCategoryRequest(val mode: AppointmentCategoryTypeModel, val filter: DepartmentScheduleApi?)
