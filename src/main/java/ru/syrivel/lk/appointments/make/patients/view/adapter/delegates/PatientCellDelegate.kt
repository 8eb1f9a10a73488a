/*
 * Binds a patient record cell into the cell_card layout, filling the caption, the description and
 * the card's accessibility label. Taps are wired once per holder and report a position that the
 * owning adapter resolves to a record.
 */
package ru.syrivel.lk.appointments.make.patients.view.adapter.delegates

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.EhrCell
import unnamed.BaseViewHolderAdapter
import unnamed.handleItemClick
import unnamed.setOnClick

internal class PatientCellDelegate(
    private val onClick: (Int) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_card) {
    /**
     * The listener is attached once per holder, not on every bind. The Int given to onClick comes
     * through handleItemClick (the holder's adapter position).
     */
    override fun onViewHolderCreated(holder: CellViewHolder) {
        holder.itemView.setOnClick {
            holder.handleItemClick(onClick)
        }
    }

    /**
     * These casts go unchecked against the declared Countable type, so binding any cell other than
     * EhrCell, or any holder other than CellViewHolder, throws ClassCastException.
     */
    override fun onBindCell(cell: Countable, viewHolder: RecyclerView.ViewHolder) {
        val actualCell = cell as EhrCell
        val actualViewHolder = viewHolder as CellViewHolder
        actualViewHolder.itemView.findViewById<AppCompatTextView>(R.id.captionTextView).apply {
            // The custom name is used whenever it is non-null, even if empty; only a null custom
            // name falls back to the real name.
            text = actualCell.ehr.name.customName ?: actualCell.ehr.name.realName
        }
        actualViewHolder.itemView.findViewById<AppCompatTextView>(R.id.descriptionTextView).apply {
            text = actualCell.ehr.age
        }
        // Uses the same name choice, so screen readers announce what the caption shows.
        actualViewHolder.itemView.findViewById<CardView>(R.id.rootCardView).apply {
            contentDescription = actualCell.ehr.name.customName ?: actualCell.ehr.name.realName
        }
    }
}
