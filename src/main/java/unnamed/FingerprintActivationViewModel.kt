package unnamed

import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory

class FingerprintActivationViewModel(
    val appointmentSourceProvider: AppointmentSourceProvider?,
    flowFactory: FingerprintFlowFactory,
    val router: SessionService?,
    val analyticsTracker: FragmentHolder?,
    val activationSource: AnalyticsEventsFactory.FingerprintActivationsSource
) : DisposableViewModel() {

    /**
     * Holds null until the flow delivers its first state.
     */
    val state = StateHolder<FingerprintState>(null)

    init {
        // Start fingerprint flow
        flowFactory
            .createFingerprintFlow()
            .subscribe(state::postValue, ErrorConsumer(2))
            .also(::untilCleared)
    }
}
