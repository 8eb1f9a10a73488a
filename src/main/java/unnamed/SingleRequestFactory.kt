/*
 * Builds an RxJava SingleFlatMap request from a mobile phone and a license plate.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

interface SingleRequestFactory {
    fun requestSingle(mobilePhone: String, licensePlate: String): SingleFlatMap<*, *>
}
