/*
 * Supplies patient data for an appointment, or null when none is available.
 */
package unnamed

import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData

interface PatientDataProvider {
    fun getPatientData(): AppointmentPatientData?
}
