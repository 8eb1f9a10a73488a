/*
 * Pairs an Observable of Boolean results with a retry() method.
 */
package unnamed

import io.reactivex.Observable

interface RetryableResult {

    fun retry()

    val result: Observable<Boolean>
}
