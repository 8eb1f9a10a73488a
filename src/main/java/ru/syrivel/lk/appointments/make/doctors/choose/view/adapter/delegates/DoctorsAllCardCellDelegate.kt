/*
 * Places a fixed cell_doctors_all_card card in the list. A tap on its cardView calls onClicked
 * directly with no argument, so the action is the same whichever DoctorsAllCardCell sits at that
 * position.
 */
package ru.syrivel.lk.appointments.make.doctors.choose.view.adapter.delegates

import androidx.cardview.widget.CardView
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.DoctorsAllCardCell
import unnamed.setOnClick

internal class DoctorsAllCardCellDelegate(
    private val onClicked: () -> Unit,
) : BaseViewHolderAdapter<DoctorsAllCardCell>(R.layout.cell_doctors_all_card) {

    override fun onViewHolderCreated(viewHolder: CellViewHolder) = viewHolder.run {
        itemView.findViewById<CardView>(R.id.cardView).setOnClick(onClicked)
    }

    override fun onBindCell(cell: DoctorsAllCardCell, viewHolder: CellViewHolder) {

    }
}
