/*
 * Binds a doctor row in a RecyclerView. The item is cast to the doctor cell model and its name
 * fills the name text view. The photo view is shown and given to the DoctorPhotoLoader only when
 * the photo URL is non-blank; otherwise it is hidden.
 */
package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.DoctorInfoCell3 as DoctorInfoItem
import unnamed.ViewUtils2.setGone
import unnamed.ViewUtils2.setVisible

class DoctorInfoCell2(val imageLoader: DoctorPhotoLoader) : BaseViewHolderAdapter<DoctorInfoItem>(R.layout.cell_doctor_info) {

    /**
     * Both casts throw ClassCastException if a different item or holder type is passed in.
     */
    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        val cell = item as DoctorInfoItem
        val holder = viewHolder as CellViewHolder
        (holder.findCachedViewById(R.id.doctorNameTextView) as AppCompatTextView).text = cell.doctorName
        val photoUrl = cell.doctorPhotoUrl
        // Holders are reused, so the else branch must hide the image, or a recycled row would keep
        // showing the earlier doctor's photo.
        if (photoUrl.isNotBlank()) {
            (holder.findCachedViewById(R.id.doctorImageView) as AppCompatImageView).setVisible()
            imageLoader.loadPhoto(photoUrl, holder.findCachedViewById(R.id.doctorImageView) as AppCompatImageView)
        } else {
            (holder.findCachedViewById(R.id.doctorImageView) as AppCompatImageView).setGone()
        }
    }
}
