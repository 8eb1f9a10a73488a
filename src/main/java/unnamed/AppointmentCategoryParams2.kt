/*
 * Bundles an appointment category type with an optional slots repository.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

class AppointmentCategoryParams2(
  val mode: AppointmentCategoryTypeModel,
  val extra: AppointmentSlotsRepository2?
)
