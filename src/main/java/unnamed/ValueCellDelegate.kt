/*
 * Binds the primary button cell: the click listener is attached once, when a holder is created,
 * and calls onClick, while each bind only sets the button's text from the cell's title.
 */
package unnamed

import androidx.appcompat.widget.AppCompatButton
import ru.avapeter.selfservice.R

/** The vaccination screen's download button (PrimaryButtonCell): its title, and the click. */
class ValueCellDelegate(private val onClick: () -> Unit) : BaseViewHolderAdapter<PrimaryButtonCell>(R.layout.cell_primary_button) {
    override fun onViewHolderCreated(holder: CellViewHolder) {
        holder.itemView.findViewById<AppCompatButton>(R.id.actionButton).setOnClickListener { onClick() }
    }

    override fun onBindCell(cell: PrimaryButtonCell, viewHolder: CellViewHolder) {
        viewHolder.itemView.findViewById<AppCompatButton>(R.id.actionButton).text = cell.title
    }
}
