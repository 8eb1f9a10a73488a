/*
 * Doctor row for appointment confirmation; count() returns the cell's layout resource id rather
 * than a quantity.
 */
package unnamed

import ru.avapeter.selfservice.R

class ConfirmAppointmentDoctorCell(
    val doctorName: String,
    val selectedSpeciality: String,
    val photoUrl: String,
) : Countable {

    val layoutId: Int
    override fun count(): Int = layoutId

    init {
        layoutId = R.layout.cell_confirm_appointment_doctor
    }
}
