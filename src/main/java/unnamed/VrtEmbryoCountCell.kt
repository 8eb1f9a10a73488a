/*
 * Binds an embryo count item into its settings cell, showing the count through a formatted string
 * resource.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

class VrtEmbryoCountCell : BaseViewHolderAdapter<Countable>(R.layout.cell_settings_vrt_embryo_count) {
    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        cell as EmbryoCountItem
        holder as CellViewHolder
        val view = holder.itemView
        val quantityTextView = view.findViewById<AppCompatTextView>(R.id.vrtEmbryoCountQuantityTextView)
        // The count is the string resource's format argument, resolved through the view's context.
        quantityTextView.text = view.context.getString(R.string.settings_vrt_embryo_count_quantity, cell.count)
    }
}
