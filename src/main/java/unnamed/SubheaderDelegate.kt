/*
 * Binds subheader cells into the subheader layout: sets the title text, uses the cell's count as
 * the text alignment, and hides the text view when the title is blank.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R

class SubheaderDelegate: BaseViewHolderAdapter<Countable>(R.layout.cell_subheader) {

  override fun onBindCell(cell: Countable, viewHolder: RecyclerView.ViewHolder) {
    val content = cell as SubheaderCell

    viewHolder as CellViewHolder

    viewHolder.itemView.apply {
      val text = content.title

      findViewById<AppCompatTextView>(R.id.textView).text = text
      (viewHolder.findCachedViewById(R.id.textView) as AppCompatTextView).textAlignment = content.count

      // Titles that are empty or whitespace only hide the text view.
      findViewById<AppCompatTextView>(R.id.textView).isVisible = text.isNotBlank()
    }
  }

}
