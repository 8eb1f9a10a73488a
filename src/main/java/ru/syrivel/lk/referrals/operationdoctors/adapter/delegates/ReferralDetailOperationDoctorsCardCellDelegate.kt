/*
 * Binds a doctor card cell. The click listener is set once per view holder, and each bind fills in
 * the name, the experience text and the photo from a DoctorCellItem.
 */
package ru.syrivel.lk.referrals.operationdoctors.adapter.delegates

import androidx.recyclerview.widget.RecyclerView

import kotlinx.android.synthetic.main.cell_referrals_operation_doctor_card.*

import ru.avapeter.selfservice.R

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.DoctorCellItem
import unnamed.DoctorPhotoLoader
import unnamed.setOnClick

internal class ReferralDetailOperationDoctorsCardCellDelegate(
    val onDoctorClick: (position: Int) -> Unit,
    val imageLoader: DoctorPhotoLoader
) : BaseViewHolderAdapter<Countable>(R.layout.cell_referrals_operation_doctor_card) {

    override fun onViewHolderCreated(holder: CellViewHolder) {
        holder.doctorCard.setOnClick {
            // The position is read when the click happens, not when the holder is created, because
            // a recycled holder shows different items over time.
            onDoctorClick.invoke(holder.adapterPosition)
        }
    }

    override fun onBindCell(cell: Countable, viewHolder: RecyclerView.ViewHolder) {
        // Any Countable that is not a DoctorCellItem makes this cast throw ClassCastException.
        val item = cell as DoctorCellItem
        val holder = viewHolder as CellViewHolder
        holder.doctorNameTextView.text = item.doctorName
        holder.doctorDegreeTextView.text = item.fullExperienceInfo
        val doctorPhotoView = holder.doctorPhotoImageView
        imageLoader.loadPhoto(item.doctorPhotoUrl, doctorPhotoView)
    }
}
