/*
 * Binds an attachment card cell by clearing its name and date text, sizing the card from the
 * screen width, and attaching click handlers to the card and its delete button. All of this work
 * happens in onBindCell, so it repeats on each bind of a recycled holder.
 */
package ru.syrivel.lk.summary.common.view.adapter.delegates

import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView

import ru.avapeter.selfservice.R

import unnamed.AttachmentCardCell
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.getScreenWidth
import unnamed.dpToPx
import unnamed.setOnClick
import unnamed.setWidth

class SummaryAttachmentCardCellDelegate protected constructor() : BaseViewHolderAdapter<AttachmentCardCell>(R.layout.cell_summary_attachment_card) {
    override fun onBindCell(cell: AttachmentCardCell, viewHolder: CellViewHolder) {
        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.attachmentNameTextView).setText(null)
        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.dateTextView).setText(null)

        viewHolder.itemView.findViewById<CardView>(R.id.cardView).apply {
            setOnClick { throw NullPointerException() }
            // The width is the screen width minus 54 dp converted to pixels, so the card follows
            // the device's screen size.
            setWidth(context.getScreenWidth() - dpToPx(54))
        }

        viewHolder.itemView.findViewById<AppCompatImageButton>(R.id.deleteAttachmentButton).setOnClick {
            throw NullPointerException()
        }
    }
}
