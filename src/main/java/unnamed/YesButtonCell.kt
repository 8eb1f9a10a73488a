/*
 * Binds the yes-button cell layout and attaches the given listener as the click handler of the
 * item view.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setOnClick

class YesButtonCell(private val listener: () -> Unit) :
    BaseViewHolderAdapter<StateConditionYesButtonCell>(R.layout.cell_state_condition_yes_button) {

    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        // These casts assume only StateConditionYesButtonCell items and CellViewHolder holders
        // reach this method; anything else throws ClassCastException.
        val cell = item as StateConditionYesButtonCell
        val holder = viewHolder as CellViewHolder
        val itemView = holder.itemView
        itemView.setOnClick(listener)
    }
}
