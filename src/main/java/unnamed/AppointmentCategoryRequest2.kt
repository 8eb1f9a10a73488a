package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

/**
 * Pairs a category type with the loader of its appointment types.
 */
class AppointmentCategoryRequest2(
    val mode: AppointmentCategoryTypeModel,
    val details: AppointmentsLoader2
)
