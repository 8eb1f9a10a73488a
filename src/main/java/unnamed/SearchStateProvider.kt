/*
 * Declares the reactive contract a search screen relies on. It combines one-shot Single reads,
 * Completable actions such as filtering or toggling loading, and ongoing Observable streams of
 * counts and flags.
 */
package unnamed

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.internal.operators.observable.ObservableDebounceTimed

interface SearchStateProvider {

    fun getSearchState(): Single<PinCodeState>

    /**
     * Returns the concrete RxJava debounce operator type instead of a plain Observable.
     */
    fun getDebouncedQuery(): ObservableDebounceTimed<ViewSettings>

    fun getResultsStream(): Single<ViewSettings>

    fun filterByName(query: String): Completable

    fun getLoadingState(): Single<*>

    fun getErrorState(): Completable

    fun getEmptyState(): Completable

    fun getCountStream(): Observable<Int>

    fun getFlagStream(): Observable<Boolean>

    fun setLoadingVisible(loadingVisible: Boolean): Completable

    fun getRefreshState(): Completable
}
