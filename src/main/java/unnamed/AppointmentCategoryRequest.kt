/*
 * Bundles an appointment category mode with a filter for one request.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

class AppointmentCategoryRequest(val mode: AppointmentCategoryTypeModel, val filter: DepartmentScheduleApi)
