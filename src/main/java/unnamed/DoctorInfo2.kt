/*
 * Holds a doctor's id, full name and optional speciality model.
 */
package unnamed

import ru.syrivel.lk.domain.doctors.model.DoctorSpecialitiesModel

class DoctorInfo2(
        val doctorId: Long,
        val fullName: String,
        val speciality: DoctorSpecialitiesModel?
)
