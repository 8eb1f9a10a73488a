/*
 * Shows one doctor as a card in a list. The name, specialities text and photo of a DoctorCardItem
 * are filled into the cell_doctor_card layout, with the photo loaded through the injected
 * DoctorPhotoLoader. A tap on the card passes onDoctorClicked and the view holder to
 * handleItemClick.
 */
package ru.syrivel.lk.appointments.make.doctors.choose.view.adapter.delegates

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.DoctorCardItem
import unnamed.DoctorPhotoLoader
import unnamed.handleItemClick
import unnamed.setOnClick

internal class DoctorCardCellDelegate(
    private val onDoctorClicked: (doctorId: Int) -> Unit,
    private val doctorPhotoDelegate: DoctorPhotoLoader,
) : BaseViewHolderAdapter<DoctorCardItem>(R.layout.cell_doctor_card) {

    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        // The listener goes on the inner cardView, not the whole item view. It is attached in the
        // creation hook rather than on bind, so it captures the holder, not a bound cell.
        viewHolder.itemView.findViewById<CardView>(R.id.cardView).setOnClick {
            viewHolder.handleItemClick(onDoctorClicked)
        }
    }

    override fun onBindCell(cell: DoctorCardItem, viewHolder: CellViewHolder): Unit = cell.run {
        viewHolder.itemView.run {
            findViewById<AppCompatTextView>(R.id.doctorNameTextView).text = name
            findViewById<AppCompatTextView>(R.id.doctorSpecialityTextView).text = specialitiesText
            doctorPhotoDelegate.loadPhoto(photoUrl, findViewById<AppCompatImageView>(R.id.doctorPhotoImageView))
        }
    }
}
