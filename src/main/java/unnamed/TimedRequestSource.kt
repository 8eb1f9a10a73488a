package unnamed

import io.reactivex.internal.operators.single.SingleFlatMap

interface TimedRequestSource {

    fun setDelay(value: Long)
    fun requestWithRetry(number: Int, value: Long): SingleFlatMap<*, *>
    /**
     * May return null, so callers must handle a missing policy.
     */
    fun retryPolicy(): EhrIdObservable?
}
