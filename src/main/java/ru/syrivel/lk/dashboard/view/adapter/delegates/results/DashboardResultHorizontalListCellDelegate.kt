/*
 * Hosts a horizontal list of result cards inside one dashboard cell. Each view holder's
 * RecyclerView gets the delegate's single lazily created list adapter, 16 dp item spacing, a
 * horizontal layout manager and a drag listener that reports to onListReady. A full bind, or a
 * partial update carrying RefreshPayload, pushes the cell's resultCardsCells into that adapter and
 * re-attaches the all-results button click.
 */
package ru.syrivel.lk.dashboard.view.adapter.delegates.results

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.dashboard.view.adapter.DashboardResultHorizontalListAdapter
import ru.syrivel.lk.domain.common.medicalinfo.MedicalId
import ru.syrivel.lk.domain.summary.model.SummarySectionTypeModel
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.DashboardResultsHorizontalListCell
import unnamed.HorizontalSpacingDecoration
import unnamed.Countable
import unnamed.addDragStateListener
import unnamed.dpToPx
import unnamed.setOnClick

internal class DashboardResultHorizontalListCellDelegate(
    private val onAllResultsClick: () -> Unit,
    private val onListReady: () -> Unit,
    private val onResultClick: (MedicalId, SummarySectionTypeModel) -> Unit,
) : BaseViewHolderAdapter<Countable>(R.layout.cell_dashboard_results_horizontal_list) {

    /**
     * Created on first use and then shared by every RecyclerView this delegate instance sets up,
     * so the most recently bound cell's items replace the items shown in all of them.
     */
    private val listAdapter by lazy {
        DashboardResultHorizontalListAdapter(onResultClick, onAllResultsClick)
    }

    override fun onBindViewHolderWithPayloads(
        cell: Countable,
        viewHolder: CellViewHolder,
        payloads: List<Any>
    ) {
        cell as DashboardResultsHorizontalListCell
        viewHolder as CellViewHolder
        // Only RefreshPayload rebinds the results here; any other payload is left to the
        // superclass call below.
        payloads.forEach {
            when (it) {
                is RefreshPayload -> bindResults(viewHolder, cell)
            }
        }
        super.onBindViewHolderWithPayloads(cell, viewHolder, payloads)
    }

    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        val recyclerView = viewHolder.itemView.findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.apply {
            adapter = listAdapter
            addItemDecoration(HorizontalSpacingDecoration(dpToPx(16)))
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addDragStateListener(onListReady::invoke)
        }
    }

    override fun onBindCell(cell: Countable, viewHolder: RecyclerView.ViewHolder) {
        cell as DashboardResultsHorizontalListCell
        viewHolder as CellViewHolder
        bindResults(viewHolder, cell)
    }

    /**
     * setItems receives the cell's list on every bind, and the all-results button's click handler
     * is set again each time.
     */
    private fun bindResults(viewHolder: CellViewHolder, cell: DashboardResultsHorizontalListCell) {
        listAdapter.setItems(cell.resultCardsCells)
        viewHolder.itemView.findViewById<AppCompatTextView>(R.id.dashboardAllResultsButton).setOnClick(onAllResultsClick)
    }

    /**
     * Marker payload that lets a partial update refresh only the result list without a full
     * rebind.
     */
    object RefreshPayload
}
