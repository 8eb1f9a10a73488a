/*
 * Binds a dashboard cell that shows a horizontal list of banners. When the holder is created, it
 * installs a shared inner adapter, a horizontal layout manager and a spacing decoration. On a full
 * bind, or on a BannersPayload update, it pushes the cell's banners into that adapter and reports
 * each visible Data banner to the fragment callbacks once. The inner adapter calls back into this
 * delegate through CuprumBannerCallback, and the delegate forwards those calls, so shownBannerIds
 * is shared state across binds.
 */
package ru.syrivel.lk.dashboard.view.adapter.delegates.cuprum

import android.graphics.Rect
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.cuprum.model.CuprumBanner
import unnamed.BannerCell
import unnamed.CellItem
import unnamed.CellViewHolder
import unnamed.CuprumBannerCallback
import unnamed.CuprumBannersHorizontalCell
import unnamed.CuprumBannerFragmentDelegate
import unnamed.DashboardCuprumBannersHorizontalListCell
import unnamed.BaseViewHolderAdapter
import unnamed.Countable
import unnamed.BannersScrollListener
import unnamed.dpToPx
import unnamed.setOnClick

class DashboardCuprumBannersHorizontalListCellDelegate(private val callbacks: CuprumBannerFragmentDelegate<*>) :
    BaseViewHolderAdapter<Countable>(R.layout.cell_dashboard_cuprum_banners_horizontal_list),
    CuprumBannerCallback {

    /**
     * Holds only the most recently attached listener, and onViewRecycled detaches it and clears
     * this field.
     */
    private var scrollListener: BannersScrollListener? = null
    /**
     * Created lazily, so one instance serves every holder this delegate creates, and it receives
     * this delegate as its callback.
     */
    private val listAdapter by lazy { CuprumBannersHorizontalCell(this) }

    // Ids of data banners already reported as shown
    private val shownBannerIds = mutableSetOf<String>()

    /**
     * BannersPayload is the only payload onBindViewHolderWithPayloads acts on, and any other
     * payload is ignored.
     */
    object BannersPayload

    override fun onViewHolderCreated(holder: CellViewHolder) {
        with(holder.itemView) {
            findViewById<RecyclerView>(R.id.cuprumBannersListRecyclerView).run {
                adapter = listAdapter
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                addItemDecoration(ItemSpacingDecoration(this))
            }

            val link: AppCompatTextView = findViewById(R.id.cuprumLink)
            // The link calls onBannersEmpty on the fragment callbacks, the same call the inner
            // adapter can trigger.
            link.setOnClick {
                callbacks.onBannersEmpty()
            }
        }
    }

    override fun onBindCell(cell: Countable, viewHolder: RecyclerView.ViewHolder) {
        cell as DashboardCuprumBannersHorizontalListCell
        viewHolder as CellViewHolder
        // This cast is unchecked, so the banners list must hold Countable items for the inner
        // adapter to work.
        listAdapter.setItems(cell.banners as List<Countable>)
        with(
            viewHolder
                .itemView
                .findViewById<RecyclerView>(R.id.cuprumBannersListRecyclerView)
        ) {
            // Resets the list to its start so the visible-banner report reflects the first items
            // rather than a leftover scroll offset.
            scrollToPosition(0)
            reportVisibleBanners(this)
            val scrollListener =
                BannersScrollListener(this@DashboardCuprumBannersHorizontalListCellDelegate, this)
            // Every full bind adds another listener to this RecyclerView, but the field keeps only
            // the latest, so only that one is removed on recycle.
            addOnScrollListener(scrollListener)
            this@DashboardCuprumBannersHorizontalListCellDelegate.scrollListener = scrollListener
        }
    }

    // Reports visible data banners that have not been reported yet
    fun reportVisibleBanners(recycler: RecyclerView) {
        val layoutManager = recycler.layoutManager as LinearLayoutManager
        // The range covers every visible adapter position, so a first of 0 and a last of 2 checks
        // items 0, 1 and 2.
        val range =
            layoutManager.findFirstVisibleItemPosition()..
                layoutManager.findLastVisibleItemPosition()
        range
            .mapNotNull { listAdapter.getItem(it) as? BannerCell }
            .forEach { map ->
                val index = map.pair.first
                val value = map.pair.second
                // Only Data banners are reported, and each bannerId is reported once until
                // showBannerData removes it from the set.
                if (value is CuprumBanner.Data && !shownBannerIds.contains(value.bannerId)) {
                    shownBannerIds.add(value.bannerId)
                    callbacks.showBannerPage(index to value)
                }
            }
    }

    override fun onBindViewHolderWithPayloads(
        cell: Countable,
        viewHolder: CellViewHolder,
        payloads: List<Any>
    ) {
        cell as DashboardCuprumBannersHorizontalListCell
        viewHolder as CellViewHolder
        payloads.forEach {
            when (it) {
                is BannersPayload -> {
                    // Reporting runs in the callback given to setItems, so it reads the visible
                    // range after the new items are applied.
                    listAdapter.setItems(cell.banners as List<Countable>) {
                        val recycler = viewHolder.itemView.findViewById<RecyclerView>(R.id.cuprumBannersListRecyclerView)
                        reportVisibleBanners(recycler)
                    }
                }
            }
        }
    }

    // Adds a 12dp gap after every item except the last one
    class ItemSpacingDecoration(val recyclerView: RecyclerView) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val itemPosition = recyclerView.getChildAdapterPosition(view)
            // With 3 items, positions 0 and 1 get a 12dp right offset, and position 2 gets none.
            if (itemPosition != state.itemCount - 1) {
                outRect.set(0, 0, recyclerView.dpToPx(12), 0)
            } else {
                outRect.set(0, 0, 0, 0)
            }
        }
    }

    override fun showBannerPage(data: Pair<Int, CuprumBanner>) = callbacks.showBannerPage(data)

    override fun showBannerData(data: Pair<Int, CuprumBanner.Data>) {
        // Dropping the id lets reportVisibleBanners report this banner again the next time it is
        // visible.
        shownBannerIds.remove(data.second.bannerId)
        callbacks.showBannerData(data)
    }

    override fun showBannerDetails(data: Pair<Int, CuprumBanner.UpdateError>) =
        callbacks.showBannerDetails(data)

    override fun onBannerClick(data: CuprumBanner.Data) = callbacks.onBannerClick(data)

    override fun onBannersEmpty() = callbacks.onBannersEmpty()

    override fun onViewRecycled(viewHolder: CellViewHolder) {
        viewHolder as CellViewHolder
        super.onViewRecycled(viewHolder)

        // Detaching only happens when a listener is stored, so a second recycle does nothing.
        scrollListener?.let {
            viewHolder.itemView.findViewById<RecyclerView>(R.id.cuprumBannersListRecyclerView)
                .removeOnScrollListener(it)
            scrollListener = null
        }
    }
}
