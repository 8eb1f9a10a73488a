package unnamed

import io.reactivex.internal.observers.ConsumerSingleObserver
import io.sentry.Sentry
import io.sentry.SentryLevel
import ru.syrivel.lk.domain.apptext.AppTextSource
import timber.log.Timber

/**
 * Starts loading the ESIA page URL and registration texts on creation, and passes each
 * subscription to untilCleared.
 */
class AppointmentRegistrationViewModel(
    val schedulers: AppointmentSourceProvider,
    data: AuthorizationUseCase,
    val interactor: AppointmentRegistrationRequestUseCase,
    val registrationUseCase: ScheduleGatewayWrapper,
    val textUseCase: ServiceNameResolver,
    val resultHandler: ThrowableMapper,
    getRegistrationTextUseCase: AppTextSource
) : DisposableViewModel() {

    @JvmField
    val textState = StateHolder<String?>(null)
    val textValue = textState.liveData

    /** Holds the ESIA page URL to open. */
    @JvmField
    val errorState = StateHolder<String?>(null)
    val errorValue = errorState.liveData

    @JvmField
    val itemsState = StateHolder<ContactState?>(null)

    init {
        // Upstream work runs on referralSource, and results are delivered on appointmentSource.
        val session = data.execute()
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
        val sessionObserver = ConsumerSingleObserver<Any?>(
            { url -> errorState.postValue(url as String) },
            ::onEsiaError
        )
        session.subscribe(sessionObserver)
        untilCleared(sessionObserver)

        val texts = getRegistrationTextUseCase.loadTexts()
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
        val textsObserver = ConsumerSingleObserver<RegistrationResult.RegistrationText>(
            { texts -> textState.setValue(texts.messageSuccess) },
            { Timber.e(it) }
        )
        texts.subscribe(textsObserver)
        untilCleared(textsObserver)
    }

    /** The outcome of the registration request: empty ends the flow, a failure shows the contacts. */
    fun onRegistrationOutcome(outcome: Outcome3) {
        if (outcome == Outcome3.EmptyOutcome) {
            itemsState.setValue(ContactState.Empty)
        } else if (outcome is Outcome3.FailedOutcome) {
            Sentry.captureMessage(outcome.message, SentryLevel.ERROR)
            loadRegistrationText(outcome.message)
        }
    }

    fun onEsiaError(t: Throwable) {
        Timber.e(t, "Received an unspecified error during ESIA communication")
        // The text reloaded is whatever the result handler returns for this error.
        loadRegistrationText(resultHandler.describe(t))
    }

    /**
     * Shows the error with the contact centre's phone and email. Each call starts a separate
     * subscription alongside any earlier ones.
     */
    fun loadRegistrationText(phoneNumber: String) {
        val registration = registrationUseCase.getScheduleDates()
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
        val observer = ConsumerSingleObserver<ContactsState>(
            { contacts ->
                itemsState.setValue(ContactState.Contact(textUseCase.resolveServiceName(contacts), contacts.email, phoneNumber))
            },
            { Timber.e(it) }
        )
        registration.subscribe(observer)
        untilCleared(observer)
    }
}
