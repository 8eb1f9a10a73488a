/*
 * Binds a HeaderWithSubheaderCell into the header-with-subheader layout, writing the title and
 * subtitle and setting each text view's visibility from whether its string is non-blank.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

class HeaderWithSubheaderDelegate : BaseViewHolderAdapter<Countable>(R.layout.cell_header_with_subheader) {
    override fun onBindCell(v: Countable, f: RecyclerView.ViewHolder) {
        // Only HeaderWithSubheaderCell items with CellViewHolder holders may reach here; other
        // types fail with ClassCastException.
        v as HeaderWithSubheaderCell
        f as CellViewHolder
        f.itemView.apply {
            findViewById<AppCompatTextView>(R.id.titleTextView).text = v.title
            findViewById<AppCompatTextView>(R.id.subtitleTextView).text = v.subtitle
            findViewById<AppCompatTextView>(R.id.titleTextView).setVisibleIf(v.title.isNotBlank())
            findViewById<AppCompatTextView>(R.id.subtitleTextView).setVisibleIf(v.subtitle.isNotBlank())
        }
    }
}
