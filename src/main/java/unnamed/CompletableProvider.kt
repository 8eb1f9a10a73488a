/*
 * A single invoke operator takes a forceUpdate flag and returns a chained Completable.
 */
package unnamed

import io.reactivex.internal.operators.completable.CompletableAndThenCompletable

interface CompletableProvider {

    operator fun invoke(forceUpdate: Boolean): CompletableAndThenCompletable
}
