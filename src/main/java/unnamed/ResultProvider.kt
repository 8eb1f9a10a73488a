package unnamed

import io.reactivex.Observable

/**
 * Gives a stream of the current availability (true/false), updated while the app runs.
 */
interface ResultProvider {
    fun provide(): Observable<Boolean>
}
