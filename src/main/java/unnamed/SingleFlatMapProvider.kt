/*
 * Creates a SingleFlatMap chain for the given patient id.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

interface SingleFlatMapProvider {
    fun createFlatMap(patientId: Long): SingleFlatMap<*, *>
}
