package unnamed

import io.reactivex.schedulers.Schedulers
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
    val state = StateHolder<ActivationEvent>(null)

    /** AddFingerprintModule's form: the flow factory, the PIN store that turns fingerprint sign-in on, the screen's source. */
    constructor(
        schedulers: AppointmentSourceProvider,
        eventTracker: SessionService,
        fingerprintManager: FingerprintFlowFactory,
        source: AnalyticsEventsFactory.FingerprintActivationsSource,
        enableFingerprintUseCase: FragmentHolder
    ) : this(schedulers, fingerprintManager, eventTracker, enableFingerprintUseCase, source)

    init {
        // Start fingerprint flow
        flowFactory
            .createFingerprintFlow()
            .subscribe(::onFingerprintState, ErrorConsumer(2))
            .also(::untilCleared)
    }

    /**
     * A recognised finger turns fingerprint sign-in on, then the screen hears Enabled; a sensor failure shows its message.
     */
    fun onFingerprintState(fingerprintState: FingerprintState) {
        when (fingerprintState) {
            is FingerprintState.Error -> state.postValue(ActivationEvent.ShowMessage(fingerprintState.message))
            FingerprintState.Idle -> analyticsTracker?.host?.setLoadingVisible(true)
                ?.subscribeOn(Schedulers.io())
                ?.subscribe({ state.postValue(ActivationEvent.Enabled) }, ErrorConsumer(2))
                ?.also(::untilCleared)
            FingerprintState.Loading -> Unit
        }
    }
}
