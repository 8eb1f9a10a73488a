/*
 * Binds a doctor cell into a recycled row by filling in the name and speciality text, and shows
 * the photo view only when a photo URL is given.
 */
package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setVisible

class DoctorInfoCellBinder(
    val imageLoader: DoctorPhotoLoader
) : BaseViewHolderAdapter<Countable>(R.layout.cell_state_condition_doctor_info) {

    override fun onBindCell(item: Countable, holder: CellViewHolder) {
        // The cast throws ClassCastException if any other Countable is bound through this binder.
        val cell = item as DoctorInfoCell
        (holder as CellViewHolder).apply {
            (findCachedViewById(R.id.doctorNameTextView) as AppCompatTextView).text = cell.doctorName
            (findCachedViewById(R.id.doctorSpecialityTextView) as AppCompatTextView).text = cell.speciality
            // Visibility is set in both branches, so a recycled row never keeps the photo state
            // from an earlier bind.
            if (!StringUtils.isBlank(cell.doctorPhotoUrl)) {
                (findCachedViewById(R.id.doctorImageView) as AppCompatImageView).setVisible()
                imageLoader.loadPhoto(cell.doctorPhotoUrl, findCachedViewById(R.id.doctorImageView) as AppCompatImageView)
            } else {
                (findCachedViewById(R.id.doctorImageView) as AppCompatImageView).setGone()
            }
        }
    }
}
