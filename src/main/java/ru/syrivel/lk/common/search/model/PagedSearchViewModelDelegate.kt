/*
 * Serves as the base view model for paged search: subclasses supply loadPage, and searchUseCase
 * drives paging, refreshing and item lookup. Cells and refresh state from the use case are copied
 * into results and loadingStateSubject, which back the result and loadingState LiveData. Edits to
 * queryInput trigger a refresh once typing settles, and init() requests the first refresh.
 */
package ru.syrivel.lk.common.search.model

import androidx.lifecycle.LiveData
import unnamed.Single
import java.util.concurrent.TimeUnit
import unnamed.Countable
import unnamed.DisposableViewModel
import unnamed.PagedContentData
import unnamed.PagedSearchContract
import unnamed.RecommendationsPresenter
import io.reactivex.schedulers.Schedulers
import renrerel.kotlin.rx.subscribeObservable
import unnamed.StateHolder3
import unnamed.SummaryItemKind
import unnamed.StateHolder
import unnamed.ValueWrapper2

abstract class PagedSearchViewModelDelegate(private val searchUseCase: RecommendationsPresenter) : DisposableViewModel(), PagedSearchContract {

    private val results = ValueWrapper2<List<Countable>>(emptyList())
    private val loadingStateSubject = ValueWrapper2<SummaryItemKind>(SummaryItemKind.Primary)
    @JvmField val retrySubject = StateHolder<Unit?>(null)
    val queryInput = StateHolder3("")

    abstract fun loadPage(page: Int): Single<PagedContentData>

    init {
        searchUseCase.register(searchUseCase.cells.subscribe { results.value = it })
        searchUseCase.register(searchUseCase.refreshCells.subscribe { loadingStateSubject.value = it })
        // The use case calls this with the page number it needs, and the subclass produces that
        // page.
        searchUseCase.setPageLoader { page ->
            loadPage(page)
        }

        // Edits are debounced for 1000 ms and repeats are dropped. Typing "ab", pausing, then
        // typing "abc" and deleting back to "ab" within a second gives no second refresh.
        // untilCleared ends the subscription when the view model is cleared.
        untilCleared(queryInput.input
            .debounce(1000L, TimeUnit.MILLISECONDS, Schedulers.computation())
            .distinctUntilChanged()
            .subscribeObservable { searchUseCase.onRefreshClicked() })
    }

    fun init() {
        searchUseCase.onRefreshClicked()
    }

    final override val schedule = retrySubject.source
    final override val loadingState: LiveData<SummaryItemKind> = loadingStateSubject.source()
    final override val doctorIds = queryInput
    final override fun loadMore() {
        searchUseCase.loadMore()
    }
    final override val result: LiveData<List<Countable>> = results.source()

    /**
     * An out-of-range position gives null instead of throwing.
     */
    fun getItem(position: Int): Countable? = searchUseCase.getItems().getOrNull(position)

    fun retryAfterError() {
        searchUseCase.onStartLoading()
    }

    final override fun refresh() {
        searchUseCase.onRefreshClicked()
    }

    final override fun retry() {
        // Only the loading state is reset here. Loading again is started by retryAfterError.
        loadingStateSubject.value = SummaryItemKind.Primary
    }

    final override fun onCleared() {
        searchUseCase.dispose2()
    }

}
