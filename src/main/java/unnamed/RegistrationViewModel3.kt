package unnamed

import androidx.lifecycle.LiveData

import io.reactivex.internal.observers.ConsumerSingleObserver

import renrerel.kotlin.datetime.model.DateModel

class RegistrationViewModel3(
    val name: String,
    val surname: String,
    val patronymic: String,
    val email: String,
    val phone: String,
    val birthday: DateModel,
    val schedulers: SchedulerProvider,
    val eventTracker: EventTracker,
    val resourcesManager: ResourceProvider,
    val registrationStep2UseCase: ConfigHolder4
) : BaseViewModel(), SmsCodePresenter {

    val resultState: StateHolder<UiState> = StateHolder<UiState>(
        UiState.Idle
    )

    val stateLiveData = resultState.liveData as StateLiveData<UiState>

    override fun stateLiveData(): LiveData<UiState> =
        stateLiveData

    /**
     * clientId is the only input not fixed at construction; the other fields come from the
     * constructor.
     */
    override fun submitCode(clientId: Int) {
        val request = registrationStep2UseCase.repository.registerStep2(
            name,
            surname,
            patronymic,
            email,
            PhoneFormatter.normalize(phone),
            birthday, clientId
        )
        val single = TransformedSingle(request, ActionDispatcher3(5, this))
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.main())
        val observer = ConsumerSingleObserver(ActionDispatcher2(5, this), RetryFunction(2, this))
        single.subscribe(observer)
        untilCleared(observer)
    }
}
