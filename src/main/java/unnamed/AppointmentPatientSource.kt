/*
 * Exposes the appointment patient data, which may be null.
 */
package unnamed

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

interface AppointmentPatientSource {
    val patientData: AppointmentPatientData?
}
