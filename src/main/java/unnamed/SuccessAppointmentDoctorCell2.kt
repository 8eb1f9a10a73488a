/*
 * Binds the aliased success-appointment doctor item into cell_success_appointment_doctor by
 * writing the doctor's name and description into the DoctorView, then passing the photo URL to the
 * injected DoctorPhotoLoader.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.custom.doctor.DoctorView
import unnamed.SuccessAppointmentDoctorCell as SuccessAppointmentDoctorItem

class SuccessAppointmentDoctorCellDelegate(val photoLoader: DoctorPhotoLoader) :
    BaseViewHolderAdapter<
            SuccessAppointmentDoctorItem
            >(R.layout.cell_success_appointment_doctor) {

    override fun onBindCell(cell: SuccessAppointmentDoctorItem, holder: CellViewHolder) = holder.run {
        val doctor = cell.doctor
        itemView.findViewById<DoctorView>(R.id.successAppointmentDetailsDoctor).setDoctorInfo(
            doctor.doctorName, doctor.doctorDescription
        )
        // Same view id as above, so this is the DoctorView whose text was just set.
        val photoView = itemView.findViewById<DoctorView>(R.id.successAppointmentDetailsDoctor).photoView

        photoLoader.loadPhoto(doctor.doctorPhotoUrl, photoView)
    }

}
