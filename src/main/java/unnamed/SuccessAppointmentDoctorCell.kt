package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.custom.doctor.DoctorViewMetadata

/**
 * Cell showing the doctor which appointment was created successfully.
 *
 * @property doctor view metadata of the doctor.
 */
data class SuccessAppointmentDoctorCell(val doctor: DoctorViewMetadata) : CellItem {
    /**
     * Fixed layout; every instance of this cell inflates the same view.
     */
    override fun count(): Int = layoutId
    val layoutId: Int = R.layout.cell_success_appointment_doctor
}
