/*
 * Hosts a horizontally scrolling nested list inside a list cell that carries no data of its own. A
 * lazily created SummaryResultsHorizontalListAdapter, owned by the delegate, is attached to each
 * holder's RecyclerView when the holder is created. Both a full bind and a Refresh payload reset
 * that adapter's items to null.
 */
package ru.syrivel.lk.summary.common.view.adapter.delegates

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.common.medicalinfo.MedicalId
import ru.syrivel.lk.domain.summary.model.SummarySectionTypeModel
import ru.syrivel.lk.summary.common.view.adapter.SummaryResultsHorizontalListAdapter

import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.EmptyCell

class SummaryResultsHorizontalListCellDelegate(
    private val onItemClick: (MedicalId, SummarySectionTypeModel?) -> Unit
) : BaseViewHolderAdapter<EmptyCell>(
    R.layout.cell_summary_results_horizontal_list
) {
    /**
     * Built once per delegate on first use, so every holder created by this delegate shares this
     * nested adapter and its click callback.
     */
    private val listAdapter by lazy { SummaryResultsHorizontalListAdapter(onItemClick) }

    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        viewHolder.itemView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        }
    }

    override fun onBindCell(cell: EmptyCell, viewHolder: CellViewHolder) {
        listAdapter.items = null
    }

    override fun onBindViewHolderWithPayloads(cell: EmptyCell, viewHolder: CellViewHolder, payloads: List<Any>) {
        for (payload in payloads) {
            when (payload) {
                is Refresh -> {
                    listAdapter.items = null
                }
            }
        }

        super.onBindViewHolderWithPayloads(cell, viewHolder, payloads)
    }

    /**
     * Marker payload that makes a partial bind reset the nested adapter's items.
     */
    object Refresh
}
