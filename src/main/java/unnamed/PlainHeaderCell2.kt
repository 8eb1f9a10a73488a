/*
 * Binds PlainHeaderCell items into the cell_plain_header layout. The text goes to textView, and
 * the icon view is shown only when count is non-null, in which case count is used as the icon's
 * image resource.
 */
package unnamed

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setOnClick

class PlainHeaderCell2(
    private val iconClickHandler: ResultSupplier<Unit>? = null
) : BaseViewHolderAdapter<Countable>(R.layout.cell_plain_header) {

    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        // The click listener is attached once, when the view holder is created, not on each bind.
        // Without a handler the icon gets no listener.
        iconClickHandler?.let {
            (viewHolder.findCachedViewById(R.id.iconImageView) as AppCompatImageView).setOnClick { it.currentValue() }
        }
    }

    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        val cell = item as PlainHeaderCell
        val viewHolder = holder as CellViewHolder
        (viewHolder.findCachedViewById(R.id.textView) as AppCompatTextView).text = cell.text
        (viewHolder.findCachedViewById(R.id.iconImageView) as AppCompatImageView).setVisibleIf(cell.count != null)
        cell.count?.let {
            (viewHolder.findCachedViewById(R.id.iconImageView) as AppCompatImageView).setImageResource(it)
        }
    }

}
