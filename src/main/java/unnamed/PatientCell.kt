package unnamed

import ru.avapeter.selfservice.R

/**
 * The patient's name on the confirmation screen; bound by ConfirmAppointmentPatientBinder.
 */
class PatientCell(val name: String) : Countable {
    override fun count(): Int = R.layout.cell_confirm_appointment_patient
}
