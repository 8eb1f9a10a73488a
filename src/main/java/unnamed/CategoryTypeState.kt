/*
 * Pairs a category type model with an optional appointment slots repository.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

class CategoryTypeState(
    val mode: AppointmentCategoryTypeModel,
    val repository: AppointmentSlotsRepository2?
)
