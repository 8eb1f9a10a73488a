/*
 * Forwards the paging actions and the loading, schedule, doctor-id and result streams of
 * PagedSearchContract to a PagedSearchViewModelDelegate, adding no logic of its own. On
 * construction it also takes the controller's findButtonEnabled flag as isLoading and attaches
 * itself to that controller.
 */
package unnamed

import androidx.lifecycle.LiveData
import ru.syrivel.lk.common.search.common.FindButtonFlagController
import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate

/**
 * Exposes PagedSearchContract by forwarding every call and property to the delegate.
 */
open class SearchViewModelAdapter(
    private val queryInputDelegate: PagedSearchViewModelDelegate,
    loadingHolder: FindButtonFlagController
) : DisposableViewModel(), PagedSearchContract {

    val isLoading: LiveData<Boolean?>

    init {
        // Read once here, so isLoading keeps whatever LiveData findButtonEnabled returned at
        // construction.
        isLoading = loadingHolder.findButtonEnabled
        loadingHolder.attach(this)
    }

    final override fun loadMore() {
        queryInputDelegate.loadMore()
    }

    final override fun retry() {
        queryInputDelegate.retry()
    }

    final override fun refresh() {
        queryInputDelegate.refresh()
    }

    // The list's error cell asks for the failed page again.
    fun retryAfterError() {
        queryInputDelegate.retryAfterError()
    }

    final override fun onCleared() {
        // The delegate is cleared before the base class runs its own onCleared cleanup.
        queryInputDelegate.onCleared()
        super.onCleared()
    }

    final override val loadingState: LiveData<SummaryItemKind>
        get() = queryInputDelegate.loadingState

    final override val schedule: LiveData<Unit?>
        get() = queryInputDelegate.schedule

    final override val doctorIds: StateHolder3<String>
        get() = queryInputDelegate.doctorIds

    final override val result: LiveData<List<Countable>>
        get() = queryInputDelegate.result
}
