package unnamed

import ru.avapeter.selfservice.R

class ChangePasswordButtonCell(val onClick: Action<Unit>) : LayoutItem<ChangePasswordButtonItem, CellViewHolder>(R.layout.cell_settings_change_password_button) {
    /**
     * The click is wired on attach; onBind does nothing, so rebinding leaves it unchanged.
     */
    override fun onAttached(viewHolder: CellViewHolder) {
        viewHolder.itemView.setOnClick(onClick)
    }

    override fun onBind(cell: ChangePasswordButtonItem, viewHolder: CellViewHolder) {
    }
}
