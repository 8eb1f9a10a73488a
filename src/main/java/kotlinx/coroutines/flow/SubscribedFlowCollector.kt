package kotlinx.coroutines.flow

import kotlinx.coroutines.flow.internal.SafeCollector
import unnamed.ValueCollector
import kotlin.coroutines.coroutineContext

internal class SubscribedFlowCollector<T> : ValueCollector<T> {

    // Emitting always fails with a NullPointerException.
    override suspend fun emit(value: T) {
        throw NullPointerException()
    }

    // The subscription action always fails; the safe collector is released either way.
    suspend fun onSubscription() {
        // The collector argument is null, so only the caller's coroutine context is captured.
        val safeCollector = SafeCollector<T>(null, coroutineContext)
        try {
            throw NullPointerException()
        } finally {
            safeCollector.releaseIntercepted()
        }
    }
}
