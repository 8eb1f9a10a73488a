/*
 * Cell data for a doctor's name and photo URL; count() returns the cell_doctor_info layout id.
 */
package unnamed

import ru.avapeter.selfservice.R

data class DoctorInfoCell3(
    val doctorName: String,
    val doctorPhotoUrl: String
) : Countable {
    override fun count() = R.layout.cell_doctor_info

    override fun toString() = "DoctorInfoCell(doctorName=$doctorName, doctorPhotoUrl=$doctorPhotoUrl)"
}
