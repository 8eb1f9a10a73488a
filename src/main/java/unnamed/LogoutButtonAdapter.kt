package unnamed

import ru.avapeter.selfservice.R

class LogoutButtonAdapter(val onLogoutClick: Action<Unit>) :
    BaseViewHolderAdapter<LogoutCell>(R.layout.cell_settings_logout_button) {

	/**
	 * The click handler is set on attach because it does not depend on the cell, so binding has
	 * nothing to do.
	 */
	override fun onAttached(holder: CellViewHolder) {
    	holder.itemView.apply {
            setOnClick(onLogoutClick)
        }
    }

    override fun onBindCell(cell: LogoutCell, holder: CellViewHolder) {
    }
}
