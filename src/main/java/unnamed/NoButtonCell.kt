package unnamed

import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setOnClick

/**
 * The state-control screen's "no" answer button: the whole cell is the button (as YesButtonCell).
 */
class NoButtonCell(private val listener: () -> Unit) :
    BaseViewHolderAdapter<StateConditionNoButtonItem>(R.layout.cell_state_condition_no_button) {

    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        viewHolder.itemView.setOnClick(listener)
    }
}
