/*
 * Binds the state-condition cell layout so that a click anywhere on the cell asks the supplied
 * action for its current value.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setOnClick

class StateConditionNoButtonLayoutItem(
    val onAction: ResultSupplier<RefreshEvent>
) : BaseViewHolderAdapter<Countable>(
    R.layout.cell_state_condition_no_button
) {

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        val item = item as StateConditionNoButtonItem
        // The cast throws ClassCastException if the holder is not a CellViewHolder.
        val holder = holder as CellViewHolder
        with(holder.itemView) {
            // The returned value is discarded; the call itself is the click's effect.
            setOnClick { onAction.currentValue() }
        }
    }
}
