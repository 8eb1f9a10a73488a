package unnamed

import io.reactivex.Observable

/**
 * The stored initialization state: observed as it changes, and cleared.
 */
interface ReviewSource {
    fun createSource(): Observable<CounterState>

    fun deleteAll()
}
