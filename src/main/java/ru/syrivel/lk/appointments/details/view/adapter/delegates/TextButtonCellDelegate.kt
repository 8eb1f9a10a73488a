/*
 * Binds a row that holds a single text button. The click listener is attached once, when the view
 * holder is created, and calls the shared onClick supplier. Each bind then sets the cell's text,
 * or hides the button when the text is blank.
 */
package ru.syrivel.lk.appointments.details.view.adapter.delegates

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.ResultSupplier
import unnamed.TextButtonCell
import unnamed.ViewUtils2.setOnClick
import unnamed.ViewUtils2.setVisibleOrGone

class TextButtonCellDelegate(val onClick: ResultSupplier<Unit>) : BaseViewHolderAdapter<Countable>(R.layout.cell_text_button) {

    /**
     * The callback does not depend on the bound cell, so wiring it here avoids re-registering it
     * on every bind.
     */
    override fun onViewHolderCreated(holder: CellViewHolder) {
        holder.itemView.findViewById<AppCompatTextView>(R.id.buttonTextView).setOnClick {
            onClick.currentValue()
        }
    }

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        val cell = item as TextButtonCell
        val itemView = (holder as CellViewHolder).itemView
        val view = itemView.findViewById<AppCompatTextView>(R.id.buttonTextView)
        val text = cell.text

        // Empty or whitespace-only text hides the button as gone, so the row's button takes no
        // space; the text is still assigned below.
        view.setVisibleOrGone(text.isNotBlank())
        itemView.findViewById<AppCompatTextView>(R.id.buttonTextView).text = text
    }
}
