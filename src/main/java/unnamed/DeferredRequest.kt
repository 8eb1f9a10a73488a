/*
 * A coroutine context element, found through DeferredRequestKey, with resume and await hooks over
 * continuations; the suppression lets it reference the standard library's internal
 * ContinuationImpl.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

interface DeferredRequest : CoroutineContext.Element {

    fun resume(continuation: PendingCall<*>)

    fun await(continuation: ContinuationImpl): bNGxMX2zmexmutfR3NXrXgCCMs8T

    object DeferredRequestKey : CoroutineContext.Key<DeferredRequest>

    companion object {
        const val suspended: Int = 0
    }
}
