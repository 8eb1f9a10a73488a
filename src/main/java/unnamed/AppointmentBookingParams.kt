/*
 * Bundles the chosen appointment category, patient type, optional slots source and first-visit
 * flag for booking.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType

class AppointmentBookingParams(
	val appointmentCategory: AppointmentCategoryTypeModel,
	val patientType: PatientType,
	val source: AppointmentSlotsRepository2?,
	val isFirstVisit: Boolean
)
