package ru.syrivel.lk.summary.common.view.adapter.delegates

import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import ru.avapeter.selfservice.R

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.SummaryResultCardCell
import unnamed.handleItemClick
import unnamed.setOnClick

class SummaryResultCardCellDelegate(private val onItemClick: (Int) -> Unit) : BaseViewHolderAdapter<SummaryResultCardCell>(
    R.layout.cell_summary_result_card
) {
    /**
     * The click listener is registered once, when the holder is created, rather than on every
     * bind. The handleItemClick call resolves which item was clicked through the holder at click time.
     */
    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        viewHolder.itemView.findViewById<CardView>(R.id.cardView).setOnClick { viewHolder.handleItemClick(onItemClick) }
    }

    override fun onBindCell(cell: SummaryResultCardCell, viewHolder: CellViewHolder) {
        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.dateTextView).setText(null)
        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.resultNameTextView).setText(null)
    }
}
