/*
 * Models one appointment category option: type id, label, description and optional subtitle.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

class AppointmentCategoryItem(
  val id: AppointmentCategoryTypeModel,
  val label: String,
  val description: String,
  val subtitle: String?)
