package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

/**
 * Pairs a category mode with booking options, which may be null.
 */
class CategoryModeParams(
        val mode: AppointmentCategoryTypeModel,
        val options: BookingOptions?
)
