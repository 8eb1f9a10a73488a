package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

/**
 * Pairs a category mode with the loader of its services.
 */
class CategoryModeParams(
        val mode: AppointmentCategoryTypeModel,
        val options: AppointmentsLoader
)
