package unnamed

import io.reactivex.internal.observers.ConsumerSingleObserver
import io.reactivex.Observable

class StatusViewModel(
    private val referralSourceProvider: AppointmentSourceProvider,
    appointmentDatesRepository: ServiceInfoUseCases,
    private val schedulerProvider: ServiceNameResolver
) : DisposableViewModel() {

    /**
     * The value stays null until schedule dates arrive.
     */
    private val selectedFilterState = StateHolder<Pair<String, String>?>(null)
    val selectedFilterStateStream: Observable<Pair<String, String>?> =
        selectedFilterState.observable

    init {
        val scheduleDates = appointmentDatesRepository
            .getScheduleDates()
            .forReferralSource(referralSourceProvider.referralSource)
            .forAppointmentSource(referralSourceProvider.appointmentSource)
        // Errors are ignored, so the filter stays at its current value if loading the dates fails.
        val observer = ConsumerSingleObserver<ScheduleDatesModel>(
            { appointmentDates ->
                selectedFilterState.onNext(appointmentDates.firstFilterIds)
            },
            { }
        )
        scheduleDates.subscribe(observer)
        observer.untilCleared()
    }
}
