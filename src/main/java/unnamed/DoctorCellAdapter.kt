/*
 * Binds a ConfirmAppointmentDoctorCell into the confirm-appointment doctor layout by setting the
 * doctor's name and speciality and handing the photo URL and image view to the DoctorPhotoLoader.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_confirm_appointment_doctor.*
import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setVisibleOrGone

class DoctorCellAdapter(private val imageLoader: DoctorPhotoLoader) :
    BaseViewHolderAdapter<Countable>(R.layout.cell_confirm_appointment_doctor) {

    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {

        // Throws ClassCastException if the adapter is given any other Countable.
        val cell = item as ConfirmAppointmentDoctorCell

        val holder = viewHolder as CellViewHolder

        holder.doctorNameTextView.text = cell.doctorName

        holder.doctorSpecialityTextView.text = cell.selectedSpeciality

        // An empty speciality hides its text view entirely, so no blank line is left in the
        // layout.
        holder.doctorSpecialityTextView.setVisibleOrGone(
            cell.selectedSpeciality.isNotEmpty()
        )

        imageLoader.loadPhoto(
            photoUrl = cell.photoUrl,
            imageView = holder.doctorImageView
        )
    }
}
