package unnamed

import androidx.lifecycle.LiveData

class MedicalViewModelImpl(
    val eventTracker: EventTracker,
    val viewModel: ProductsPagedSearchDelegate,
): BaseViewModel(),
    MedicalViewModel {

    /**
     * dispose2() runs before super.onCleared(), so the delegate is released first.
     */
    override fun onCleared() {
        viewModel.dispose2()
        super.onCleared()
    }

    /**
     * Each member only forwards to viewModel; eventTracker is not read here.
     */
    override fun refresh() {
        viewModel.onCleared()
    }

    override fun loadMore() {
        viewModel.retry()
    }

    override fun getDoctorIds(): StateHolder<String> {
        return viewModel.queryInput
    }

    override val items: LiveData<List<CellItem>>
        get() = viewModel.results

    override val screenState: LiveData<SummaryItemKind>
        get() = viewModel.loadingState

    override val schedule: ChatState
        get() = viewModel.retryLiveData

    override fun submitSearch() {
        viewModel.loadMore()
    }

    override fun retry() {
        viewModel.init()
    }
}
