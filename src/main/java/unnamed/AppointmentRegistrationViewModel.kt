package unnamed

import io.reactivex.internal.observers.ConsumerSingleObserver
import ru.syrivel.lk.domain.apptext.AppTextSource

/**
 * Starts loading schedule dates and registration texts on creation, and passes each subscription
 * to untilCleared.
 */
class AppointmentRegistrationViewModel(
    val sourceProvider: AppointmentSourceProvider,
    data: ValueHolder28,
    val router: StateHolder,
    val registrationUseCase: ServiceInfoUseCases,
    val textUseCase: ServiceNameResolver,
    val resultHandler: ThrowableMapper,
    getRegistrationTextUseCase: AppTextSource
) : DisposableViewModel() {

    val textState: ValueWrapper2<String?> = ValueWrapper2(null)
    /**
     * The cast to ObservableState throws at construction if the observable is of another type.
     */
    val _text = textState.observable as ObservableState

    val errorState = ValueState<String?>(null)
    val _error = errorState.observableState as ObservableState

    val items = ValueState<ContactState?>(null)

    init {
        // Upstream work runs on referralSource, and results are delivered on appointmentSource.
        val schedule = data.value.scheduleDates
            .subscribeOn(sourceProvider.referralSource)
            .observeOn(sourceProvider.appointmentSource)
        val scheduleObserver = ConsumerSingleObserver<Any?>(
            { contacts ->
            },
            { error ->
            }
        )
        schedule.subscribe(scheduleObserver)
        untilCleared(scheduleObserver)

        val texts = getRegistrationTextUseCase.loadTexts()
            .subscribeOn(sourceProvider.referralSource)
            .observeOn(sourceProvider.appointmentSource)
        val textsObserver = ConsumerSingleObserver<Any?>(
            { texts ->
            },
            {
            }
        )
        texts.subscribe(textsObserver)
        untilCleared(textsObserver)
    }

    /**
     * Each call starts a separate subscription alongside any earlier ones.
     */
    fun loadRegistrationText(phoneNumber: String) {
        val registration = registrationUseCase.scheduleDates
            .subscribeOn(sourceProvider.referralSource)
            .observeOn(sourceProvider.appointmentSource)
        val observer = ConsumerSingleObserver<Any?>(
            { text ->
            },
            {
            }
        )
        registration.subscribe(observer)
        untilCleared(observer)
    }
}
