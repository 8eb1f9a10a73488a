package unnamed

import com.github.ajalt.reprint.core.AuthenticationResult
import com.github.ajalt.reprint.core.Reprint
import com.github.ajalt.reprint.core.RestartPredicates
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.functions.BiPredicate
import io.reactivex.internal.functions.Functions as FlowFunctions
import io.reactivex.internal.operators.flowable.FlowableCreate
import io.reactivex.internal.operators.flowable.FlowableDistinctUntilChanged as ResponseFlowable
import io.reactivex.internal.operators.flowable.FlowableMap as FingerprintFlow

/**
 * Фабрика для создания потока данных от сенсора сканера отпечатков пальца
 */
class FingerprintFlowFactory {

    /**
     * Создать поток данных от сенсора сканера отпечатков пальца
     */
    fun createFingerprintFlow(): Flowable<FingerprintState> {
        // Each call builds its own callback, so separate flows share no sensor state.
        val callback = RestartPredicates.defaultPredicate()
        val authCallbackHolder = AuthCallbackHolder(callback)
        // LATEST keeps only the newest undelivered event when the subscriber falls behind.
        val flow = FlowableCreate(authCallbackHolder, BackpressureStrategy.LATEST)
        val mapper = ResponseMapper()
        val responseFlow = ResponseFlowable(flow, FlowFunctions.identity(), mapper)
        return FingerprintFlow(responseFlow, RetryTarget(0, this))
    }

    /** Fingerprint auth can be offered when a sensor is present and a fingerprint is enrolled. */
    fun isAuthAvailable(): Boolean = Reprint.isHardwarePresent() && Reprint.hasFingerprintRegistered()

    /**
     * Treats two events as the same when status, reason and message match, so a repeated event is
     * not shown again.
     */
    private class ResponseMapper : BiPredicate<AuthenticationResult, AuthenticationResult> {
        override fun test(previous: AuthenticationResult, current: AuthenticationResult): Boolean =
            previous.status == current.status &&
                previous.failureReason == current.failureReason &&
                previous.errorMessage?.toString() == current.errorMessage?.toString()
    }
}
