package unnamed

import com.github.ajalt.reprint.core.RestartPredicates
import io.reactivex.BackpressureStrategy
import io.reactivex.internal.operators.flowable.FlowableCreate

/**
 * Фабрика для создания потока данных от сенсора сканера отпечатков пальца
 */
class FingerprintFlowFactory {

    /**
     * Создать поток данных от сенсора сканера отпечатков пальца
     */
    fun createFingerprintFlow(): FingerprintFlow<*> {
        // Each call builds its own callback, so separate flows share no sensor state.
        val callback = RestartPredicates.defaultPredicate()
        val authCallbackHolder = AuthCallbackHolder(callback)
        // LATEST keeps only the newest undelivered event when the subscriber falls behind.
        val flow = FlowableCreate(authCallbackHolder, BackpressureStrategy.LATEST)
        val mapper = ResponseMapper()
        val responseFlow = ResponseFlowable(flow, FlowFunctions.defaultRetry, mapper)
        return FingerprintFlow(responseFlow, RetryTarget(0, this))
    }
}
