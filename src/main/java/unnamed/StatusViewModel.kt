/*
 * Loads contact data once at construction and publishes it as a phone and email pair for
 * observers. The schedule gateway's single result is subscribed on one scheduler from the
 * provider, delivered on another, and written into a state holder that is read through
 * currentValue.
 */
package unnamed

import io.reactivex.internal.observers.ConsumerSingleObserver
import androidx.lifecycle.LiveData

class StatusViewModel(
    private val referralSourceProvider: AppointmentSourceProvider,
    appointmentDatesRepository: ScheduleGatewayWrapper,
    private val schedulerProvider: ServiceNameResolver
) : DisposableViewModel() {

    private val selectedFilterState = StateHolder<Pair<String, String>?>(null)
    val currentValue: LiveData<Pair<String, String>?> =
        selectedFilterState.observable

    init {
        val scheduleDates = appointmentDatesRepository
            .getScheduleDates()
            .subscribeOn(referralSourceProvider.referralSource)
            .observeOn(referralSourceProvider.appointmentSource)
        // The error consumer does nothing, so a failure leaves the value at its initial null.
        val observer = ConsumerSingleObserver<ContactsState>(
            { appointmentDates ->
                selectedFilterState.onNext(appointmentDates.phone to appointmentDates.email)
            },
            { }
        )
        scheduleDates.subscribe(observer)
        observer.untilCleared()
    }
}
