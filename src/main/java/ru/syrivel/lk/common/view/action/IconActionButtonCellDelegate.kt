/*
 * Binds icon action button cells in a RecyclerView: each cell configures the row's
 * IconActionButtonView and sends the cell's click event to the callback on row clicks.
 */
package ru.syrivel.lk.common.view.action

import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.ErrorBodyConverter2
import unnamed.IconActionButtonCell
import unnamed.BaseViewHolderAdapter
import unnamed.IconActionButtonCellClickCallback
import unnamed.setOnClick

class IconActionButtonCellDelegate<T : ErrorBodyConverter2>(
    private val resultCallback: IconActionButtonCellClickCallback<T>
) : BaseViewHolderAdapter<Countable>(R.layout.cell_icon_action_button) {

    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        // These casts assume this delegate only gets IconActionButtonCell items and CellViewHolder
        // holders; any other type throws ClassCastException.
        cell as IconActionButtonCell<T>
        holder as CellViewHolder
        holder.itemView.apply {
            findViewById<IconActionButtonView>(R.id.iconActionButtonView)
                .setup(cell.viewConfiguration)
            setOnClick { resultCallback.onResult(cell.clickEvent) }
        }
    }

}
