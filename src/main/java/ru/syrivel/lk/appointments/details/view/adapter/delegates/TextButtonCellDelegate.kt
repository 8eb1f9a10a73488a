package ru.syrivel.lk.appointments.details.view.adapter.delegates

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.Action
import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.LayoutItem
import unnamed.TextButtonCell
import unnamed.ViewUtils2

class TextButtonCellDelegate(val onClick: Action<Unit>) : LayoutItem(R.layout.cell_text_button) {

    /**
     * The listener is attached once per holder and reads onClick when tapped, so it never depends
     * on which item was last bound.
     */
    override fun onViewHolderCreated(holder: CellViewHolder) {
        ViewUtils2.setOnClick(holder.itemView.findViewById<AppCompatTextView>(R.id.buttonTextView)) {
            onClick.currentValue()
        }
    }

    override fun bindItem(item: CellItem, holder: RecyclerView.ViewHolder) {
        val cell = item as TextButtonCell
        val itemView = (holder as CellViewHolder).itemView
        val view = itemView.findViewById<AppCompatTextView>(R.id.buttonTextView)
        val text = cell.text

        // Blank or whitespace-only text hides the button rather than showing an empty tappable
        // row.
        ViewUtils2.setVisible(view, text.isNotBlank())
        itemView.findViewById<AppCompatTextView>(R.id.buttonTextView).text = text
    }
}
