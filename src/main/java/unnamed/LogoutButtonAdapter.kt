/*
 * A single logout button cell. Its click listener is set once when the holder is attached, and
 * binding does nothing because the cell carries no data.
 */
package unnamed

import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setOnClick

class LogoutButtonAdapter(val onLogoutClick: () -> Unit) :
    BaseViewHolderAdapter<Countable>(R.layout.cell_settings_logout_button) {

	override fun onAttached(holder: CellViewHolder) {
    	holder.itemView.apply {
            setOnClick(onLogoutClick)
        }
    }

    override fun onBindCell(cell: Countable, holder: CellViewHolder) {
    }
}
