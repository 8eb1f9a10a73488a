/*
 * Presents the decisions list by joining two delegates. Router calls go to screenAnalytics and
 * SortOptionsView calls go to sortablePagedListViewModel, both through Kotlin class delegation.
 * The explicit overrides also forward each call to one of these delegates, with arguments and
 * results unchanged. Construction subscribes the list to submitted medical result events, and
 * onCleared releases all three collaborators.
 */
package ru.syrivel.lk.decisions.list.model

import androidx.lifecycle.LiveData
import ru.syrivel.lk.common.ehrs.util.EhrBottomSheetCellArgument
import ru.syrivel.lk.common.medicalinfo.delegates.MedicalResultEventDelegate
import ru.syrivel.lk.common.sort.SortBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.domain.common.sort.SortTypeModel

import unnamed.DecisionsSortedListDelegate
import unnamed.DisposableViewModel
import unnamed.Countable
import unnamed.FileSelectionState
import unnamed.ScreenAnalytics
import unnamed.Router
import unnamed.SortOptionsView
import unnamed.SummaryItemKind

/**
 * Only screenAnalytics is private; the list delegate and the event delegate stay reachable from
 * outside.
 */
class DecisionsListViewModel(
    private val screenAnalytics: ScreenAnalytics,
    val sortablePagedListViewModel: DecisionsSortedListDelegate,
    val eventsDelegate: MedicalResultEventDelegate,
) : DisposableViewModel(),
    Router by screenAnalytics,
    SortOptionsView by sortablePagedListViewModel {

    init {
        // Reload the list whenever a medical result event arrives.
        eventsDelegate.observeSubmitted(sortablePagedListViewModel::refresh)
    }

    /**
     * A manual refresh and a submitted event take the same path, because both call refresh on the
     * list delegate.
     */
    override fun refresh() {
        sortablePagedListViewModel.refresh()
    }

    override fun createBottomSheetArguments(): BottomSheetListDialogArguments<EhrBottomSheetCellArgument> {
        return sortablePagedListViewModel.createBottomSheetArguments()
    }

    override fun selectItemById(id: Long) {
        sortablePagedListViewModel.selectItemById(id)
    }

    override fun createSortArguments(): BottomSheetListDialogArguments<SortBottomSheetCellArgument> {
        return sortablePagedListViewModel.createSortArguments()
    }

    override fun onSortTypeSelected(sortType: SortTypeModel) {
        sortablePagedListViewModel.onSortTypeSelected(sortType)
    }

    override fun observeItems(): LiveData<List<Countable>> {
        return sortablePagedListViewModel.observeItems()
    }

    override fun openUrl(objectId: String, queryParam: String) {
        screenAnalytics.openUrl(objectId, queryParam)
    }

    override fun openEmail(objectId: String, queryParam: String) {
        screenAnalytics.openEmail(objectId, queryParam)
    }

    /**
     * Base cleanup runs first, then screenAnalytics, then the list delegate, and last
     * eventsDelegate, which is the object the init subscription was registered with.
     */
    override fun onCleared() {
        super.onCleared()
        screenAnalytics.onCleared()
        sortablePagedListViewModel.dispose()
        eventsDelegate.dispose()
    }

    /**
     * The screen state comes from screenAnalytics rather than the list delegate, and its value may
     * be null.
     */
    override fun createScreen(): LiveData<FileSelectionState?> {
        return screenAnalytics.createScreen()
    }

    override fun showLoading() {
        sortablePagedListViewModel.showLoading()
    }

    /**
     * Filters, like items and sort options, are observed from the list delegate.
     */
    override fun observeFilters(): LiveData<SummaryItemKind> {
        return sortablePagedListViewModel.observeFilters()
    }
}
