/*
 * Cell data holding a doctor's name, photo URL and speciality text, tied to one layout.
 */
package unnamed

import ru.avapeter.selfservice.R

data class DoctorInfoWithSpecialitiesCell(
    val doctorName: String,
    val doctorPhotoUrl: String,
    val specialityBlockText: String
) : Countable {

    override fun count(): Int = R.layout.cell_doctor_info_with_specialities
}
