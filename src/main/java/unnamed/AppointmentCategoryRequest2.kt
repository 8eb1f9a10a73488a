package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

/**
 * Pairs a category type with details, which may be null.
 */
class AppointmentCategoryRequest2(
    val mode: AppointmentCategoryTypeModel,
    val details: AppointmentsLoader2?
)
