/*
 * Exposes payment items as RxJava streams: a running count, the completed items and the pending
 * items.
 */
package unnamed

import io.reactivex.Observable as Observable2

interface PaymentSource2 {
    fun countItems(): Observable2<Long>
    fun getCompletedItems(): Observable2<*>
    fun getPendingItems(): Observable2<*>
}
