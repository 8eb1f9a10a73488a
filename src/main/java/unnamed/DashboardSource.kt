/*
 * Declares one method returning an RxJava flat-mapped Single with unspecified type parameters.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

interface DashboardSource {
    fun getDashboardSingle(): SingleFlatMap<*, *>
}
