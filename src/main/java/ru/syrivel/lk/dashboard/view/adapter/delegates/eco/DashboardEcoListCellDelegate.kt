/*
 * Binds a dashboard eco card: each holder holds a vertical list fed by one shared recommendation
 * adapter, plus a cycle caption. Item taps reach onItemSelected through that adapter. The collapse
 * button and header hide or show the list locally and report the new state through
 * onCollapseChanged.
 */
package ru.syrivel.lk.dashboard.view.adapter.delegates.eco

import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.DashboardEcoCard
import unnamed.DividerDecoration
import unnamed.EcoRecommendationAdapter
import unnamed.hasText
import unnamed.setGone
import unnamed.setOnClick
import unnamed.setVisible

class DashboardEcoListCellDelegate(
    private val onItemSelected: (qrId: Int, ecoIds: List<Int>, position: Int?) -> Unit,
    private val onCollapseChanged: (collapsed: Boolean) -> Unit,
    private val expanded: Boolean
) : BaseViewHolderAdapter<Countable>(R.layout.cell_dashboard_eco_card) {

    /**
     * Built on first access, so every holder this delegate creates shares one adapter, and each
     * bind replaces its items.
     */
    private val listAdapter: EcoRecommendationAdapter by lazy {
        EcoRecommendationAdapter(onItemSelected)
    }

    /**
     * Runs once per holder, so the divider is added only once instead of stacking on each rebind.
     */
    override fun onViewHolderCreated(holder: CellViewHolder) {
        holder.itemView.findViewById<RecyclerView>(R.id.ecoRecyclerView).run {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(
                DividerDecoration(
                    context,
                    listAdapter,
                    marginEndDp = null,
                    marginStartDp = R.dimen.zero_margin
                )
            )
        }
    }

    override fun onBindCell(item: Countable, viewHolder: CellViewHolder) {
        // Any other Countable throws ClassCastException here.
        val cell = item as DashboardEcoCard

        listAdapter.setItems(cell.items)

        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.ecoCycleTextView).run {
            // Falls back to the empty-cycle string whenever hasText is false for the cycle.
            text = if (!cell.cycle.hasText()) {
                viewHolder.itemView.context.getString(R.string.dashboard_eco_empty_cycle)
            } else {
                cell.cycle
            }
        }

        // Each bind resets visibility from the constructor flag, so a click-made change does not
        // survive a rebind: true hides the list and button, false shows them.
        if (expanded) {
            viewHolder.itemView.findViewById<RecyclerView>(R.id.ecoRecyclerView).setGone()
            viewHolder.itemView.findViewById<AppCompatButton>(R.id.ecoCollapseButton).setGone()
        } else {
            viewHolder.itemView.findViewById<RecyclerView>(R.id.ecoRecyclerView).setVisible()
            viewHolder.itemView.findViewById<AppCompatButton>(R.id.ecoCollapseButton).setVisible()
        }

        // Listeners are replaced on every bind; collapsing reports true and hides both views.
        viewHolder.itemView.findViewById<AppCompatButton>(R.id.ecoCollapseButton).setOnClick {
            onCollapseChanged(true)
            viewHolder.itemView.findViewById<RecyclerView>(R.id.ecoRecyclerView).setGone()
            viewHolder.itemView.findViewById<AppCompatButton>(R.id.ecoCollapseButton).setGone()
        }

        // A header tap reports false and shows both views again.
        viewHolder.itemView.findViewById<View>(R.id.ecoHeaderView).setOnClick {
            onCollapseChanged(false)
            viewHolder.itemView.findViewById<RecyclerView>(R.id.ecoRecyclerView).setVisible()
            viewHolder.itemView.findViewById<AppCompatButton>(R.id.ecoCollapseButton).setVisible()
        }
    }
}
