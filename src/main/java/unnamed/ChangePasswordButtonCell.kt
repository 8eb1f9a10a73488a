/*
 * Settings cell showing the change-password button: the click handler is set once when the view
 * holder is attached, and binding does nothing.
 */
package unnamed

import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setOnClick

class ChangePasswordButtonCell(val onClick: () -> Unit) : BaseViewHolderAdapter<ChangePasswordButtonItem>(R.layout.cell_settings_change_password_button) {
    override fun onAttached(viewHolder: CellViewHolder) {
        viewHolder.itemView.setOnClick(onClick)
    }

    override fun onBindCell(cell: ChangePasswordButtonItem, viewHolder: CellViewHolder) {
    }
}
