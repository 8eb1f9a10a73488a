/*
 * Implements the paged search contract by forwarding each member to the
 * ProductsPagedSearchDelegate, so refreshing, paging, retrying and the exposed LiveData all come
 * from that delegate.
 */
package unnamed

import androidx.lifecycle.LiveData
import unnamed.PagedSearchContract as MedicalViewModel

class MedicalViewModelImpl(
    val eventTracker: SessionService,
    val viewModel: ProductsPagedSearchDelegate,
): BaseViewModel(),
    MedicalViewModel {

    /**
     * The delegate's onCleared() runs before super.onCleared(), so the delegate is released first.
     */
    override fun onCleared() {
        viewModel.onCleared()
        super.onCleared()
    }

    override fun refresh() {
        viewModel.refresh()
    }

    override fun loadMore() {
        viewModel.loadMore()
    }

    override val doctorIds: StateHolder3<String> get() {
        return viewModel.queryInput
    }

    override val result: LiveData<List<Countable>>
        get() = viewModel.result

    override val loadingState: LiveData<SummaryItemKind>
        get() = viewModel.loadingState

    override val schedule: LiveData<Unit?>
        get() = viewModel.schedule

    /**
     * Calls the delegate's refresh exactly as refresh() does.
     */
    fun submitSearch() {
        viewModel.refresh()
    }

    override fun retry() {
        viewModel.retry()
    }
}
