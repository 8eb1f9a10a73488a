/*
 * Pairs an appointment category with an optional slots repository passed along.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel

	class AppointmentCategoryArgs2(
		val category: AppointmentCategoryTypeModel,
		val extras: AppointmentSlotsRepository2?
	)
