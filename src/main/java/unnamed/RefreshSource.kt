package unnamed

import io.reactivex.Observable

/**
 * A source of refresh signals (RefreshSignal); the home screen reloads the notifications count on
 * each one.
 */
interface RefreshSource {
    fun asObservable(): Observable<RefreshEvent>
}
