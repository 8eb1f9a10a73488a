/*
 * Binds one dashboard result card in a RecyclerView. When a view holder is created, it caches a
 * card width factor from the context. On each bind, it wires the card click to onCardClick, sets
 * the accessibility description and texts from the cell, toggles the new badge and sizes the card.
 * Full-width cells stretch to the parent, while others take the cached factor times the screen
 * width, so a view holder must be created before the first bind.
 */
package ru.syrivel.lk.dashboard.view.adapter.delegates.results

import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.view.custom.BadgeNew
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.DashboardResultCardCell
import unnamed.Countable
import unnamed.getCardWidthFactor
import unnamed.getScreenWidth
import unnamed.handleItemClick
import unnamed.setOnClick
import unnamed.setVisibleOrInvisible
import unnamed.setWidth

internal class DashboardResultCardCellDelegate(
    private val onCardClick: (Int) -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_dashboard_result_card) {

    /**
     * Stays null until onViewHolderCreated runs; onBindCell throws IllegalStateException if it is
     * still null when binding a card that is not full width.
     */
    private var widthFactor: Float? = null

    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        widthFactor = getCardWidthFactor(viewHolder.containerView.context)
    }

    override fun onBindCell(cell: Countable, viewHolder: RecyclerView.ViewHolder) {
        // These casts throw ClassCastException if the adapter routes any other Countable or holder
        // type to this delegate.
        cell as DashboardResultCardCell
        viewHolder as CellViewHolder

        with(viewHolder.itemView) {
            val cardView: CardView = findViewById(R.id.dashboardResultCard)
            cardView.setOnClick { viewHolder.handleItemClick(onCardClick) }
            cardView.contentDescription = cell.resultName

            // For example, a factor of 0.8 on a screen width of 1080 gives 864, and toInt drops
            // any fraction.
            val width = when {
                cell.needFullWidth -> ViewGroup.LayoutParams.MATCH_PARENT
                else -> {
                    val factor = widthFactor ?: throw IllegalStateException("Width factor must be provided!")
                    val screenWidth = getScreenWidth(cardView.context)
                    (factor * screenWidth).toInt()
                }
            }

            cardView.setWidth(width)
            findViewById<AppCompatTextView>(R.id.dashboardResultCardName).text = cell.resultName
            findViewById<AppCompatTextView>(R.id.dashboardResultCardTitle).text = cell.resultDate
            findViewById<BadgeNew>(R.id.dashboardResultCardBadge).setVisibleOrInvisible(cell.hasBadgeNew)
        }
    }
}
