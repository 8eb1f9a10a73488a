/*
 * Binds a recommendation header cell by casting the item to HeaderItem and the holder to
 * CellViewHolder, then putting the item's text into the body text view.
 */
package unnamed

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R

class RecommendationHeaderDelegate : BaseViewHolderAdapter<Countable>(R.layout.cell_general_recommendation_header) {
    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        item as HeaderItem
        holder as CellViewHolder
        val view = holder.itemView
        view.findViewById<AppCompatTextView>(R.id.appointmentsRecommendedBodyTextView).text = item.text
    }
}
