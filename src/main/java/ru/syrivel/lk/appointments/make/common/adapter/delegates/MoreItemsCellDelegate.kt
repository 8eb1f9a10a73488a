/*
 * Binds the "more items" button cell in a RecyclerView list. It fills the button from a plural
 * string resource through the injected ResourceProvider. A click reports the holder's adapter
 * position to the onMoreItemsClick callback, so the owner decides what to load or expand.
 */
package ru.syrivel.lk.appointments.make.common.adapter.delegates

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.MoreItemsCell
import unnamed.ResourceProvider
import unnamed.setOnClick

class MoreItemsCellDelegate(
    private val resourcesManager: ResourceProvider,
    private val onMoreItemsClick: (Int?, List<Countable>?) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_more_items) {

    override fun onAttached(holder: CellViewHolder) {
    }

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // Any cell that is not a MoreItemsCell, or a holder that is not a CellViewHolder, throws
        // ClassCastException here.
        val moreItemsCell = cell as MoreItemsCell
        val viewHolder = holder as CellViewHolder

        viewHolder.apply {
            itemView.apply {
                val moreItemsButton = findViewById<AppCompatTextView>(R.id.moreItemsButton)
                moreItemsButton.text = resourcesManager.getQuantityText(
                    R.plurals.choose_diagnostic_more_button,
                    0,
                    0
                )
                moreItemsButton.setOnClick {
                    // The adapter position is read when the click happens rather than at bind
                    // time, so it stays correct after items shift. The list argument is always
                    // null from this delegate.
                    onMoreItemsClick(adapterPosition, null)
                }
            }
        }
    }
}
