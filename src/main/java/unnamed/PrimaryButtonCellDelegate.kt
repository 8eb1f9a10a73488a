package unnamed

import androidx.appcompat.widget.AppCompatButton
import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setOnClick

/**
 * Binds a [PrimaryButtonCell] (the medical results' download button): its title on the button, a
 * tap runs the action.
 */
class PrimaryButtonCellDelegate(private val action: () -> Unit) : BaseViewHolderAdapter<PrimaryButtonCell>(R.layout.cell_primary_button) {

    override fun onViewHolderCreated(holder: CellViewHolder) {
        holder.itemView.findViewById<AppCompatButton>(R.id.actionButton).setOnClick { action() }
    }

    override fun onBindCell(cell: PrimaryButtonCell, viewHolder: CellViewHolder) {
        viewHolder.itemView.findViewById<AppCompatButton>(R.id.actionButton).text = cell.title
    }
}
