package unnamed

import androidx.lifecycle.LiveData
import ru.syrivel.lk.common.search.common.SearchLoadingHolder
import ru.syrivel.lk.common.search.model.PagedSearchViewModelDelegate

/**
 * Exposes PagedSearchViewModel by forwarding every call and property to the delegate.
 */
open class SearchViewModelAdapter(
    private val queryInputDelegate: PagedSearchViewModelDelegate,
    loadingHolder: SearchLoadingHolder
) : DisposableViewModel(), PagedSearchViewModel {

    val isLoading: LiveData<Boolean>

    init {
        // isLoading must be assigned before attach(this) hands the holder this view model.
        isLoading = loadingHolder.isLoading
        loadingHolder.attach(this)
    }

    final override fun loadNextPage() {
        queryInputDelegate.loadNextPage()
    }

    final override fun retry() {
        queryInputDelegate.retry()
    }

    final override fun refresh() {
        queryInputDelegate.refresh()
    }

    final override fun onCleared() {
        // The delegate is disposed before the base class clears its own subscriptions.
        queryInputDelegate.dispose()
        super.onCleared()
    }

    final override val pagingState: PagingState
        get() = queryInputDelegate.pagingState

    final override val refreshState: LiveData<RefreshState>
        get() = queryInputDelegate.refreshState

    final override val queryInput: InputField<String>
        get() = queryInputDelegate.queryInput

    final override fun clear() {
        queryInputDelegate.clear()
    }

    final override val results: LiveData<List<ListCell>>
        get() = queryInputDelegate.results
}
