/*
 * Binds the vaccination list's rows and forwards their clicks. The row click is attached once per
 * holder and goes through handleItemClick to onItemClicked. The dots button listener is set again
 * on each bind and passes its adapter position and view to onDotsButtonClicked.
 */
package ru.syrivel.lk.vaccinations.list.view.adapter

import android.view.View
import java.util.Locale
import kotlinx.android.synthetic.main.cell_vaccinations_list.*
import ru.avapeter.selfservice.R
import unnamed.CellViewHolder
import unnamed.ClickListener
import unnamed.ExpandListener
import unnamed.BaseViewHolderAdapter
import unnamed.VaccinationCell
import unnamed.handleItemClick
import unnamed.setOnClick

class VaccinationsListCellDelegate(
    val onItemClicked: ClickListener<Int, Unit>,
    val onDotsButtonClicked: ExpandListener<Int, View, Unit>
) : BaseViewHolderAdapter<VaccinationCell>(R.layout.cell_vaccinations_list) {

    override fun onBindViewHolderWithPayloads(
        cell: VaccinationCell,
        viewHolder: CellViewHolder,
        payloads: List<Any>
    ) {
        // Each ChangedPayload in the list rebinds the whole row, so a repeated payload binds it
        // again. Other payloads are left to the base class.
        payloads.forEach { payload ->
            when (payload) {
                is ChangedPayload -> onBindCell(cell, viewHolder)
            }
        }

        super.onBindViewHolderWithPayloads(cell, viewHolder, payloads)
    }

    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        viewHolder.itemView.setOnClick {
            viewHolder.handleItemClick(
                onItemClicked
            )
        }
    }

    override fun onBindCell(cell: VaccinationCell, viewHolder: CellViewHolder) {
        with(viewHolder) {
            captionTextView.text = cell.date
            infectionTextView.text = cell.infection
            // Locale.ROOT keeps the lowercasing independent of the device language, so vaccine "A"
            // with procedure "Booster" shows as "A, booster".
            vaccineTextView.text = "${cell.vaccine}, ${cell.procedure.toLowerCase(
                Locale.ROOT)}"

            dotsButtonImageView.apply {
                setOnClick {
                    // The position is read when the button is clicked rather than captured at bind
                    // time, so it follows moves made after binding.
                    val position = bindingAdapterPosition
                    onDotsButtonClicked.apply(position, this)
                }
            }
        }
    }

    // Payload that asks for the cell's contents to be bound again.
    object ChangedPayload
}
