package unnamed

import io.reactivex.internal.operators.observable.ObservableDebounceTimed

/**
 * Search screen state. It exposes the query, result, count and flag streams and builds the
 * loading, error, empty and refresh states.
 */
interface SearchStateProvider {

    fun getSearchState(): SearchState

    /**
     * Returns RxJava's internal debounce class rather than a plain Observable.
     */
    fun getDebouncedQuery(): ObservableDebounceTimed

    fun getResultsStream(): ResultStream

    fun filterByName(query: String): ScreenState

    fun getLoadingState(): ResultStream

    fun getErrorState(): ScreenState

    fun getEmptyState(): ScreenState

    fun getCountStream(): Observable2<Int>

    fun getFlagStream(): Observable2<Boolean>

    fun setLoadingVisible(loadingVisible: Boolean): ScreenState

    fun getRefreshState(): ScreenState
}
