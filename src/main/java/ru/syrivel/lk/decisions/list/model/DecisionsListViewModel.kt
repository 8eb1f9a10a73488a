package ru.syrivel.lk.decisions.list.model

import androidx.lifecycle.LiveData
import ru.syrivel.lk.common.ehrs.util.EhrBottomSheetCellArgument
import ru.syrivel.lk.common.medicalinfo.delegates.MedicalResultEventDelegate
import ru.syrivel.lk.common.sort.SortBottomSheetCellArgument
import ru.syrivel.lk.common.view.bottomsheet.arguments.BottomSheetListDialogArguments
import ru.syrivel.lk.domain.common.sort.SortTypeModel

import unnamed.DecisionsSortedListDelegate
import unnamed.DisposableViewModel
import unnamed.ListItem
import unnamed.ListState
import unnamed.ScreenAnalytics
import unnamed.SharingEvents
import unnamed.SharingViewModel
import unnamed.SortablePagedListViewModel

/**
 * Holds no list or sharing state of its own. List, sort and EHR calls go to
 * sortablePagedListViewModel, and sharing calls go to screenAnalytics.
 */
class DecisionsListViewModel(
    private val screenAnalytics: ScreenAnalytics,
    val sortablePagedListViewModel: DecisionsSortedListDelegate,
    val eventsDelegate: MedicalResultEventDelegate,
) : DisposableViewModel(),
    SharingViewModel,
    SortablePagedListViewModel {

    /**
     * Runs once per instance, so the reload listener is bound to this instance's list delegate
     * before any screen call arrives.
     */
    init {
        // Reload the list whenever a medical result event arrives.
        eventsDelegate.setOnResultListener(sortablePagedListViewModel::reloadSilently)
    }

    override fun refresh() {
        sortablePagedListViewModel.refresh()
    }

    override fun getEhrDialogArguments(): BottomSheetListDialogArguments<EhrBottomSheetCellArgument> {
        return sortablePagedListViewModel.getEhrDialogArguments()
    }

    override fun onEhrSelected(id: Long) {
        sortablePagedListViewModel.onEhrSelected(id)
    }

    override fun getSortDialogArguments(): BottomSheetListDialogArguments<SortBottomSheetCellArgument> {
        return sortablePagedListViewModel.getSortDialogArguments()
    }

    override fun onSortTypeSelected(sortType: SortTypeModel) {
        sortablePagedListViewModel.onSortTypeSelected(sortType)
    }

    override fun onShareClick() {
        screenAnalytics.onShareClick()
    }

    /**
     * Returns the delegate's own LiveData, so observers see its updates directly.
     */
    override fun getItems(): LiveData<List<ListItem>> {
        return sortablePagedListViewModel.items
    }

    override fun share(objectId: String, queryParam: String) {
        screenAnalytics.share(objectId, queryParam)
    }

    override fun download(objectId: String, queryParam: String) {
        screenAnalytics.download(objectId, queryParam)
    }

    /**
     * Base cleanup runs first, then each constructor delegate is disposed, including
     * eventsDelegate, whose listener was set in init.
     */
    override fun onCleared() {
        super.onCleared()
        screenAnalytics.dispose()
        sortablePagedListViewModel.dispose()
        eventsDelegate.dispose()
    }

    override fun getSharingEvents(): SharingEvents {
        return screenAnalytics.sharingEvents
    }

    override fun loadNextPage() {
        sortablePagedListViewModel.loadNextPage()
    }

    override fun getState(): LiveData<ListState> {
        return sortablePagedListViewModel.state
    }

    override fun retry() {
        sortablePagedListViewModel.retry()
    }
}
