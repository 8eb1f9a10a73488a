package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

private class YesButtonCell(private val listener: ResultSupplier<ConditionState>) :
    BaseViewHolderAdapter(R.layout.cell_state_condition_yes_button) {

    override fun onBindViewHolder(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        // Both casts throw ClassCastException if this adapter is bound to another item or holder
        // type.
        val cell = item as StateConditionYesButtonCell
        val holder = viewHolder as CellViewHolder
        val itemView = holder.itemView
        itemView.setOnClick(listener)
    }
}
