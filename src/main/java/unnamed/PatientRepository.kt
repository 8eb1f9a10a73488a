/*
 * Exposes a single Boolean observable from provide(), typed as the RxJava hide operator.
 */
package unnamed

import io.reactivex.internal.operators.observable.ObservableHide as AvailabilityObservable

interface PatientRepository {
    fun provide(): AvailabilityObservable<Boolean>
}
