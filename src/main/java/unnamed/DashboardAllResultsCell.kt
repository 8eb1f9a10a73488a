/*
 * Cell for the dashboard's "all results" card, which shows no item data. It sizes the card to a
 * share of the screen and wires the click once, when the holder is created.
 */
package unnamed

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.ViewUtils2.setOnClick
import unnamed.ViewUtils2.setWidth

class DashboardAllResultsCell(val onAllResultsClick: () -> Unit) : BaseViewHolderAdapter<Countable>(R.layout.cell_dashboard_all_results) {

    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        val factor = getCardWidthFactor(viewHolder.containerView.context)
        val cardView = viewHolder.itemView.findViewById<CardView>(R.id.dashboardAllResultCard)
        viewHolder.itemView.findViewById<CardView>(R.id.dashboardAllResultCard).setOnClick(onAllResultsClick)
        // Width is screen width times the factor, cut to an Int; for example 1080 px × 0.8 gives
        // 864 px.
        cardView.setWidth((cardView.context.getScreenWidth() * factor).toInt())
    }

    /**
     * Throws ClassCastException unless the item is an AllResultsCard and the holder a
     * CellViewHolder.
     */
    override fun onBindCell(item: Countable, holder: RecyclerView.ViewHolder) {
        item as AllResultsCard
        holder as CellViewHolder
        // Nothing to bind here
    }
}
