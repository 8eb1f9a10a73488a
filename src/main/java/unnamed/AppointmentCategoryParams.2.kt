/*
 * Bundles an appointment category type with an optional AppointmentsLoader into one value.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

internal class AppointmentCategoryParams(val mode: AppointmentCategoryTypeModel, val options: AppointmentsLoader?)
