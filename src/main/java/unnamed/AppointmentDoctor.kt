package unnamed

import ru.syrivel.lk.domain.doctors.model.DoctorSpecialitiesModel

/**
 * The doctor of the appointment shown on the details screen.
 */
class AppointmentDoctor(
    val id: Long,
    val name: String,
    val specialities: DoctorSpecialitiesModel
)
