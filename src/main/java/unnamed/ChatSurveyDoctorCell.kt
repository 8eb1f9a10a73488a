/*
 * Fills a doctor row in a chat survey list from a ChatSurveyDoctorItem. The name and speciality go
 * into text views, and the photo URL is handed to the injected DoctorPhotoLoader or the image view
 * is hidden.
 */
package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setVisible

class ChatSurveyDoctorCell(
    val imageLoader: DoctorPhotoLoader) : BaseViewHolderAdapter<Countable>(R.layout.cell_chat_survey_doctor) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        cell as ChatSurveyDoctorItem
        holder as CellViewHolder
        val view = holder.itemView

        view.findViewById<AppCompatTextView>(R.id.chatSurveyDoctorNameTextView).text = cell.name
        val speciality = cell.speciality
        // A blank speciality clears the text explicitly, so a recycled holder does not keep the
        // previous doctor's speciality.
        if (!speciality.isBlank()) {
            view.findViewById<AppCompatTextView>(R.id.chatSurveyDoctorSpecialityTextView).text = speciality
        } else {
            view.findViewById<AppCompatTextView>(R.id.chatSurveyDoctorSpecialityTextView).text = ""
        }
        val imageUrl = cell.imageUrl
        // The image view is made visible before loading because an earlier bind with a blank URL
        // may have left this recycled holder's view gone.
        if (!imageUrl.isBlank()) {
            view.findViewById<AppCompatImageView>(R.id.chatSurveyDoctorImageView).setVisible()
            imageLoader.loadPhoto(photoUrl = imageUrl, imageView = view.findViewById<AppCompatImageView>(R.id.chatSurveyDoctorImageView))
        } else {
            view.findViewById<AppCompatImageView>(R.id.chatSurveyDoctorImageView).setGone()
        }
    }
}
