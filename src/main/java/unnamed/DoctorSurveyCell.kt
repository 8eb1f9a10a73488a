/*
 * Binds a doctor survey cell by casting the item and holder to their concrete types, then filling
 * the name, time and speciality texts and showing or hiding the photo depending on whether a photo
 * URL is present.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_appointment_survey_doctor.*
import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setVisible

class DoctorSurveyCell(private val imageLoader: DoctorPhotoLoader) :
    BaseViewHolderAdapter<Countable>(R.layout.cell_appointment_survey_doctor) {
    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // The casts throw ClassCastException if the adapter passes any other Countable or holder
        // type.
        val cell = item as AppointmentSurveyDoctorCell
        val viewHolder = holder as CellViewHolder
        viewHolder.doctorNameTextView.text = cell.doctorName
        val doctorPhotoUrl = cell.doctorPhotoUrl
        // Recycled holders may have been hidden before, so visibility is set on both branches, not
        // only when hiding.
        if (doctorPhotoUrl.isNotEmpty()) {
            viewHolder.doctorImageView.setVisible()
            imageLoader.loadPhoto(doctorPhotoUrl, viewHolder.doctorImageView)
        } else {
            viewHolder.doctorImageView.setGone()
        }
        viewHolder.appointmentTimeTextView.text = cell.date
        val doctorSpecialities = cell.doctorSpecialities
        // An empty speciality clears the speciality view.
        if (doctorSpecialities.isNotEmpty()) {
            viewHolder.doctorSpecialityTextView.text = doctorSpecialities
        } else {
            viewHolder.doctorSpecialityTextView.text = ""
        }
    }
}
