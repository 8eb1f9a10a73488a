/*
 * Shows a pull-to-refresh, paged list whose items, sorting and load state come from an abstract
 * sortOptionsView, with the adapter supplied by the subclass. onViewCreated wires the toolbar,
 * recycler view and refresh gesture to sortOptionsView, and onActivityCreated subscribes to its
 * item and state streams for the life of the view. Menu taps and bottom-sheet picks are routed
 * back into sortOptionsView, and onDestroyView detaches the listeners.
 */
package ru.syrivel.lk.common.lists.view

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import renrerel.kotlin.fragment.setupToolbar

import kotlinx.android.synthetic.main.fragment_refreshable_list.*

import ru.avapeter.selfservice.R
import ru.syrivel.lk.common.ehrs.util.EhrBottomSheetCellArgument
import ru.syrivel.lk.common.sharing.view.SharingObjectFragment
import ru.syrivel.lk.common.sort.SortBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetCellArgument

import unnamed.ItemsAdapter
import unnamed.LastItemScrollListener
import unnamed.Observer
import unnamed.SummaryItemKind
import unnamed.SortOptionsView
import unnamed.AppointmentHelpers.Companion.navigateToAddMedCard
import ru.syrivel.lk.common.view.bottomsheet.BottomSheetListDialogFragment.Companion.show
import unnamed.showToast

/**
 * Subclasses supply the title, back-button flag, adapter and sortOptionsView, while the menu and
 * layout are fixed here as final.
 */
abstract class SortablePagedListFragment : SharingObjectFragment(),
    BottomSheetListDialogFragment.CellListener<BottomSheetCellArgument> {
    companion object {
        const val initialPosition = 0
    }

    fun onSharingReset() {

    }

    abstract val showBackButton: Boolean
    abstract val screenTitle: String
    final override val menuResId: Int? = R.menu.menu_search_and_sort
    final override val layoutResId: Int = R.layout.fragment_refreshable_list
    abstract val adapter: ItemsAdapter
    abstract val sortOptionsView: SortOptionsView
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Observing with viewLifecycleOwner drops these observers when the view is destroyed, and
        // a recreated view subscribes again; null emissions are skipped.
        sortOptionsView.observeItems().observe(viewLifecycleOwner, Observer {
            it?.let { adapter.setItems(it) }
        })
        // Maps each state to the refresh spinner: Secondary shows it, Primary hides it, and
        // Tertiary hides it and shows an error toast.
        sortOptionsView.observeFilters().observe(viewLifecycleOwner, Observer {
            it?.run {
                when (this) {
                    is SummaryItemKind.Primary -> swipeRefreshLayout.isRefreshing = false
                    is SummaryItemKind.Secondary -> swipeRefreshLayout.isRefreshing = true
                    is SummaryItemKind.Tertiary -> {
                        swipeRefreshLayout.isRefreshing = false
                        showToast(getString(R.string.error_refresh_data))
                    }
                }
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(toolbar) { setDisplayHomeAsUpEnabled(showBackButton); title = screenTitle }
        recyclerView.apply {
            adapter = this@SortablePagedListFragment.adapter
            layoutManager = LinearLayoutManager(requireContext())
            // Reaching the last visible item calls showLoading, which is how further pages are
            // requested.
            addOnScrollListener(LastItemScrollListener(sortOptionsView::showLoading))
        }
        // A pull gesture calls refresh directly, and the spinner is then driven only by the state
        // stream above.
        swipeRefreshLayout.setOnRefreshListener(sortOptionsView::refresh)
    }

    open fun onSearchClicked() {}
    private var isRefresh = false
    fun onRefreshRequested() {
        sortOptionsView.refresh()
        isRefresh = true
    }

    /**
     * Handles picks from both bottom sheets this fragment opens; any other argument type is
     * ignored.
     */
    final override fun onCellSelected(argument: BottomSheetCellArgument) {
        if (argument is EhrBottomSheetCellArgument) {
            val timestamp = argument.timestamp
            // -1 marks the cell for adding a new card
            if (timestamp == -1L) navigateToAddMedCard(this)
            else sortOptionsView.selectItemById(timestamp)
        } else if (argument is SortBottomSheetCellArgument) {
            sortOptionsView.onSortTypeSelected(argument.sortType)
        }
    }

    fun showEhrMenu() {
        show(this, sortOptionsView.createBottomSheetArguments())
    }

    /**
     * Returns true for sort and search so the tap counts as handled, and false otherwise so
     * default handling still runs.
     */
    final override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        R.id.menu_item_sort -> {
            show(this, sortOptionsView.createSortArguments())
            true
        }
        R.id.menu_item_search -> {
            onSearchClicked()
            true
        }
        else -> false
    }

    /**
     * Removes the scroll and refresh listeners, which hold references to sortOptionsView, while
     * the views are still reachable and before super tears them down.
     */
    override fun onDestroyView() {
        recyclerView.clearOnScrollListeners()
        swipeRefreshLayout.setOnRefreshListener(null)
        super.onDestroyView()
    }
}
