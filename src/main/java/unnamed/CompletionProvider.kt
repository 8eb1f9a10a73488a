/*
 * Exposes one call, complete(), returning a SingleFlatMapCompletable of any type.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMapCompletable

interface CompletionProvider {

    fun complete(): SingleFlatMapCompletable<*>

}
