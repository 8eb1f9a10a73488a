/*
 * Shows an attachment card in a list with its name and expiration date. Tapping the card passes
 * the cell's id and name to the open callback, and tapping the delete button passes the whole cell
 * to the delete callback; the caller supplies both callbacks.
 */
package ru.syrivel.lk.summary.attachment.list.view.adapter.delegates

import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_summary_attachment_card.*

import ru.avapeter.selfservice.R

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.SummaryAttachmentCardCell
import unnamed.setOnClick

/**
 * Делегат ячейки документа
 */
internal class SummaryAttachmentCardCellDelegate(
    private val onDeleteAttachment: (SummaryAttachmentCardCell) -> Unit,
    private val onOpenAttachment: (Long, String) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_summary_attachment_card) {
    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // Both casts throw ClassCastException if this delegate is given any other item or holder
        // type.
        val cell = item as SummaryAttachmentCardCell
        val viewHolder = holder as CellViewHolder

        viewHolder.attachmentNameTextView.text = cell.name
        viewHolder.dateTextView.text = cell.expirationDate
        // The click handlers are set on every bind, so they capture the cell being bound now and
        // not one bound earlier to this recycled holder.
        viewHolder.cardView.setOnClick {
            onOpenAttachment(cell.id, cell.name)
        }
        viewHolder.deleteAttachmentButton.setOnClick {
            onDeleteAttachment(cell)
        }
    }
}
