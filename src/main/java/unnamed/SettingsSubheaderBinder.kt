/*
 * Binds a settings subheader cell's text into the cached subtitle view of the
 * cell_settings_subheader layout.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

class SettingsSubheaderBinder : BaseViewHolderAdapter<Countable>(R.layout.cell_settings_subheader) {
    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        // Both casts throw ClassCastException if this binder is handed any other cell or holder
        // type.
        val cell = item as SettingsSubHeaderCell
        val viewHolder = holder as CellViewHolder

        (viewHolder.findCachedViewById(R.id.ehrListSubtitle) as AppCompatTextView).text = cell.text
    }
}
