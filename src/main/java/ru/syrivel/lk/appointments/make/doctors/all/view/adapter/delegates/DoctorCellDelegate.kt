/*
 * Renders one doctor row with the cell_doctor layout: each holder gets a single click listener
 * that forwards to handleItemClick with the selection callback, and each bind fills the name and
 * speciality text views and hands the photo URL and image view to the photo loader.
 */
package ru.syrivel.lk.appointments.make.doctors.all.view.adapter.delegates

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.DoctorCell
import unnamed.DoctorPhotoLoader
import unnamed.handleItemClick
import unnamed.setOnClick

class DoctorCellDelegate(
    private val onDoctorSelected: (Int) -> Unit,
    private val doctorPhotoDelegate: DoctorPhotoLoader,
) : BaseViewHolderAdapter<Countable>(R.layout.cell_doctor) {

    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        // Set once per holder rather than in onBindCell, so rebinding a recycled holder does not
        // attach a listener again.
        viewHolder.itemView.setOnClick {
            viewHolder.handleItemClick(onDoctorSelected)
        }
    }

    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        // The as cast throws ClassCastException for any other item type, so only DoctorCell items
        // may be routed to this delegate.
        val doctorCell = item as DoctorCell
        val defaultDataHolder = viewHolder as CellViewHolder

        defaultDataHolder.itemView.findViewById<AppCompatTextView>(R.id.doctorNameTextView).text = doctorCell.name
        defaultDataHolder.itemView.findViewById<AppCompatTextView>(R.id.doctorSpecialityTextView).text = doctorCell.specialitiesText

        val photoImageView = defaultDataHolder.itemView.findViewById<AppCompatImageView>(R.id.doctorPhotoImageView)

        doctorPhotoDelegate.loadPhoto(
            photoUrl = doctorCell.photoUrl,
            imageView = photoImageView,
        )
    }
}
