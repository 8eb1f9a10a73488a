/*
 * Holds the criteria for an appointment lookup: doctor speciality and type, an optional slot, a
 * category mode and an optional loader.
 */
package unnamed

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel
import ru.syrivel.lk.domain.common.patientType.PatientType

class AppointmentFilter(
    val doctorSpeciality: String,
    val doctorType: PatientType,
    val slotId: Long?,
    val mode: AppointmentCategoryTypeModel,
    val source: AppointmentsLoader2?
) {}
