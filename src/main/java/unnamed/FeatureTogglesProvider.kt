/*
 * Feature toggles source: a current read, a fetch taking a throttle duration, and the cache
 * stream.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.internal.operators.observable.ObservableHide as AvailabilityObservable

import java.time.Duration

interface FeatureTogglesProvider {

    fun getFeatureToggles(): Single<FeatureToggles>
    fun fetchFeatureToggles(throttleDuration: Duration): Single<FeatureToggles>
    fun getCache(): AvailabilityObservable<*>
}
