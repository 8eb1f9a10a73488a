/*
 * Binds a dashboard cell that holds a nested, horizontally scrolling list of banners. One inner
 * adapter per delegate is created on first use and attached to every view holder this delegate
 * creates. On bind, the cell's banner list goes into that adapter, and the row scrolls back to the
 * start once the list is applied. Clicks from the inner adapter come back here with an index and
 * are forwarded together with all banner items the inner adapter currently holds.
 */
package ru.syrivel.lk.dashboard.view.adapter.delegates.banners

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.CellViewHolder
import unnamed.DashboardBannerHorizontalListCell
import unnamed.DashboardBannerItem
import unnamed.DashboardBannerPhotoAdapter
import unnamed.BannerHolder
import unnamed.addDragStateListener

internal class DashboardBannerHorizontalListCellDelegate(
    dashboardBannerPhotoDelegate: BannerHolder,
    private val onBannerClick: (List<DashboardBannerItem>, Int, Pair<View, String>) -> Unit,
    private val onViewHolderCreated: () -> Unit
) : BaseViewHolderAdapter<Countable>(R.layout.cell_banner_horizontal_list) {

    /**
     * Lazy and per delegate, so every nested RecyclerView this delegate creates shares this one
     * adapter and its item list.
     */
    private val listAdapter by lazy {
        DashboardBannerPhotoAdapter(dashboardBannerPhotoDelegate, ::onBannerClickWithAllItems)
    }

    override fun onViewHolderCreated(viewHolder: CellViewHolder) {
        viewHolder.itemView.findViewById<RecyclerView>(R.id.recyclerView).apply {
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The constructor's callback is only handed to the drag-state listener; it is not
            // called here.
            addDragStateListener(onViewHolderCreated)
        }
    }

    override fun onBindCell(
        item: Countable,
        holder: RecyclerView.ViewHolder
    ) {

        // The item must be a DashboardBannerHorizontalListCell, or the cast throws
        // ClassCastException.
        val cell = item as DashboardBannerHorizontalListCell
        val viewHolder = holder as CellViewHolder

        // Once the new list is applied, return the banner row to its first item
        listAdapter.setItems(cell.bannersCardsCells) {
            viewHolder.itemView.findViewById<RecyclerView?>(R.id.recyclerView)?.scrollToPosition(0)
        }
    }

    private fun onBannerClickWithAllItems(index: Int, transitionNamePair: Pair<View, String>) {
        // Items that are not DashboardBannerItem are left out of the list, while the index is
        // passed on unchanged.
        onBannerClick(listAdapter.items.mapNotNull { it as? DashboardBannerItem }, index, transitionNamePair)
    }
}
