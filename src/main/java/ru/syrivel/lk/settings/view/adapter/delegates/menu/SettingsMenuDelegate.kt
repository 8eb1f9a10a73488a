/*
 * Shows a plain text row in the settings menu. The click handler is attached once for each view
 * holder. Each bind copies the SettingsMenuSwitchCell-free SettingsMenuCell text into both the
 * label and its content description, and applies the cell's text color.
 */
package ru.syrivel.lk.settings.view.adapter.delegates.menu

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.SettingsMenuCell
import unnamed.handleItemClick
import unnamed.setOnClick

internal class SettingsMenuDelegate(
    private val onItemClick: (Int) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_settings_menu_entry) {

    override fun onViewHolderCreated(holder: CellViewHolder) {
        // The listener is set once when the holder is created, so rebinding never attaches it
        // again. The Int callback is routed through handleItemClick on the holder.
        holder.itemView.setOnClick { holder.handleItemClick(onItemClick) }
    }

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        val cell = item as SettingsMenuCell
        val viewHolder = holder as CellViewHolder
        val textView = viewHolder.findCachedViewById(R.id.textView) as AppCompatTextView
        val text = cell.text
        textView.text = text
        textView.contentDescription = text
        textView.setTextColor(cell.textColor)
    }
}
