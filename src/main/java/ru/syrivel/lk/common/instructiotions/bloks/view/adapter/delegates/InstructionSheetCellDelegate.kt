/*
 * Binds text cells for a RecyclerView list using the cell_instruction_sheet layout. The click
 * listener on textView is set once, when a view holder is created, and passes onItemClick to
 * handleItemClick. Each later bind only writes the item's text into that same view.
 */
package ru.syrivel.lk.common.instructiotions.bloks.view.adapter.delegates

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.TextCellItem
import unnamed.ValueFunction
import unnamed.handleItemClick
import unnamed.setOnClick

class InstructionSheetCellDelegate(
        val onItemClick: (Int) -> Unit) : BaseViewHolderAdapter<Countable>(R.layout.cell_instruction_sheet) {
    override fun onViewHolderCreated(factory: CellViewHolder) {
        (factory.findCachedViewById(R.id.textView) as AppCompatTextView).setOnClick {
            factory.handleItemClick(onItemClick)
        }
    }

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        holder as CellViewHolder
        // Items routed to this delegate must be TextCellItem, or this cast throws.
        val cellItem = item as TextCellItem
        (holder.findCachedViewById(R.id.textView) as AppCompatTextView).text = cellItem.text
    }
}
