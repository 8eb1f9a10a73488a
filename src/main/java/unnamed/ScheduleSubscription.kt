/*
 * Holds a gateway, schedulers and a nullable observer, which starts unset.
 */
package unnamed

import io.reactivex.internal.observers.ConsumerSingleObserver

class ScheduleSubscription(
        val gateway: AnalysisTableWrapper,
        val schedulers: SchedulerProvider
) {

    var observer: ConsumerSingleObserver<*>? = null
}
