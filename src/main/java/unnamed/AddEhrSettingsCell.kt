/*
 * A settings row that opens the add-EHR flow. The click listener is attached once, when the holder
 * is created, rather than on each bind. Each bind casts the item to SettingsAddEhrCell and shows
 * its text.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import kotlinx.android.synthetic.main.cell_settings_add_ehr.*

import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setOnClick

class AddEhrSettingsCell(
    private val clickListener: () -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_settings_add_ehr) {
    override fun onViewHolderCreated(holder: CellViewHolder) {
        holder.settingsAddEhrContainer.setOnClick(clickListener)
    }

    override fun onBindCell(item: Countable, viewHolder: RecyclerView.ViewHolder) {
        // Both casts throw ClassCastException if this adapter is given any other Countable or
        // holder type.
        val addEhrCell = item as SettingsAddEhrCell
        val holder = viewHolder as CellViewHolder
        holder.settingsAddEhrText.text = addEhrCell.text
    }
}
