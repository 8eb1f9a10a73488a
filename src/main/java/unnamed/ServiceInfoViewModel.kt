/*
 * Loads the current EHR and a new-badge value and posts each into its own StateHolder for the
 * screen. Both subscriptions go through untilCleared, so they end when the view model is cleared.
 * The EHR stream subscribes on the appointment source scheduler and delivers on the observe
 * scheduler.
 */
package unnamed

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel
import ru.syrivel.lk.tests.model.NewBadgeData

class ServiceInfoViewModel(
    val appointmentSourceProvider: AppointmentSourceProvider,
    val bookingProvider: PagedInfectionsProvider,
    serviceInfoUseCase: ServiceInfoUseCases,
    val eventTracker: EventTracker,
    val newBadgeRepository: NewBadgeRepository,
    val notificationsCountEventBusProducer: SessionService,
    val ehrGuardDelegate: EhrSelectionObserver
) : DisposableViewModel(), Transformer4 {
    val badgeState = StateHolder<NewBadgeData?>(null)
    val ehrState = StateHolder<EhrModel?>(null)
    val ehrValue: EventStream get() = ehrState.value as EventStream

    init {
        untilCleared(
            serviceInfoUseCase.execute()
                .subscribeOn(appointmentSourceProvider.getAppointmentSource())
                .observeOn(appointmentSourceProvider.getObserveSource())
                .subscribe { ehr -> ehrState.post(ehr) }
        )
        // This runs during construction, so the badge request starts right away. Calling it again
        // adds another subscription.
        loadServices()
    }

    override fun guardEhr(owner: DisposableViewModel): EventStream = ehrGuardDelegate.guardEhr(owner)

    fun loadServices() {
        // The schedule dates are fetched only to trigger the badge request, and flatMap drops
        // their value. There is no observeOn here, so the badge is posted from the appointment
        // source scheduler.
        untilCleared(
            bookingProvider.getScheduleDates()
                .subscribeOn(appointmentSourceProvider.getAppointmentSource())
                .flatMap { newBadgeRepository.getNewBadge().doOnSuccess { badge -> badgeState.post(badge) } }
                .subscribe()
        )
    }
}
