/*
 * Declares one method turning an id, token and item list into a SingleFlatMap.
 */
package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

interface FeedbackSender {
    fun create(id: String, token: String, items: ArrayList<*>): SingleFlatMap<*, *>
}
