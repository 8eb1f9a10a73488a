/*
 * Binds a growth-indicators cell: it shows or hides the subtitle and fills a nested two-column
 * grid with text cells built from the cell's results. An ItemsAdapter already set on the nested
 * RecyclerView is reused, so a recycled row keeps its adapter and only receives new items.
 */
package ru.syrivel.lk.decisions.details.view.adapter.delegates

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.CellViewHolder
import unnamed.Countable
import unnamed.GrowthIndicatorTextCell
import unnamed.GrowthIndicatorsDecisionCell
import unnamed.ItemsAdapter
import unnamed.GrowthIndicatorsAdapter as MainScreenAdapter
import unnamed.ResultItem
import unnamed.StringUtils
import unnamed.setVisible

class GrowthIndicatorsDecisionDelegate : BaseViewHolderAdapter<Countable>(
    R.layout.cell_decision_growth_indicators
) {

    /**
     * Shared adapter instance of this delegate; each bound list keeps an adapter of its own.
     */
    private val listAdapter: ItemsAdapter by lazy { MainScreenAdapter() }

    /**
     * Assumes the cell is a GrowthIndicatorsDecisionCell and the holder is a CellViewHolder; any
     * other type throws ClassCastException.
     */
    override fun onBindCell(cell: Countable, holder: RecyclerView.ViewHolder) {
        (cell as GrowthIndicatorsDecisionCell).views.also { decisionIndicatorsList ->
            (holder as CellViewHolder).also { viewHolder ->
                if (!StringUtils.isEmpty(decisionIndicatorsList.subtitle)) {
                    // Text and visibility are set for a non-empty subtitle; otherwise it is hidden.
                    viewHolder.containerView.findViewById<AppCompatTextView>(R.id.deltaTimeTextView).also {
                        it.text = decisionIndicatorsList.subtitle
                        it.setVisible()
                    }
                } else {
                    viewHolder.containerView.findViewById<AppCompatTextView>(R.id.deltaTimeTextView).also {
                        // The text is cleared as well as hidden, so a recycled row does not keep
                        // the previous cell's subtitle.
                        it.text = null
                        it.visibility = View.GONE
                    }
                }
                // A nested list with no adapter, or with one that is not an ItemsAdapter, gets a
                // new MainScreenAdapter.
                val cellAdapter: ItemsAdapter = viewHolder.containerView
                    .findViewById<RecyclerView>(R.id.growthIndicatorsRecyclerView)
                    .adapter as? ItemsAdapter ?: MainScreenAdapter()
                // Results keep their positions: only LinkRow entries become
                // GrowthIndicatorTextCell, and every other result maps to null, so three results
                // with one LinkRow give a list of one cell and two nulls.
                decisionIndicatorsList.results
                    .map { it as? ResultItem.LinkRow }
                    .map {
                        if (it != null) {
                            GrowthIndicatorTextCell(
                                it.title, it.text, it.notice
                            )
                        } else {
                            null
                        }
                    }.also {
                        cellAdapter.setItems(it)
                    }

                viewHolder.containerView.findViewById<RecyclerView>(R.id.growthIndicatorsRecyclerView)
                    .adapter = cellAdapter
                // A new two-span GridLayoutManager is set on each bind, placing the text cells two
                // per row.
                viewHolder.containerView.findViewById<RecyclerView>(R.id.growthIndicatorsRecyclerView).layoutManager =
                    GridLayoutManager(viewHolder.itemView.context, 2)
            }
        }
    }
}
