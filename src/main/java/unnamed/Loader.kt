/*
 * Declares loading by numeric id, returning a flatMap-based RxJava Single.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

interface Loader {
    fun loadById(id: Long): SingleFlatMap<*, *>
}
