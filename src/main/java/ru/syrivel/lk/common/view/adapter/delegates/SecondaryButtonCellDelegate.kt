/*
 * Binds a secondary action button row: it sets the button's label from the cell, forwards taps to
 * the callback given at construction and clears the button's top and bottom margins.
 */
package ru.syrivel.lk.common.view.adapter.delegates

import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.SecondaryButtonCell
import unnamed.setMargins
import unnamed.setOnClick

class SecondaryButtonCellDelegate(
    private val onClick: () -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_secondary_button) {
    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        (cell as SecondaryButtonCell) to (holder as CellViewHolder)
        (holder.findCachedViewById(R.id.actionButton) as AppCompatButton).text = cell.title
        val actionButton = holder.findCachedViewById(R.id.actionButton) as AppCompatButton

        actionButton.setOnClick { onClick.invoke() }

        (holder.findCachedViewById(R.id.actionButton) as AppCompatButton).setMargins(top = 0, bottom = 0)
    }
}
