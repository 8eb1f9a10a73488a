/*
 * Submits the second registration step by sending the stored personal data, the normalized phone
 * and the entered code, then maps the resulting SearchState onto a UiState. The state lives in
 * resultState, which starts at Idle, and its LiveData is exposed through SmsCodePresenter. The
 * request runs on the referral scheduler and is observed on the appointment scheduler, and the
 * subscription is passed to untilCleared.
 */
package unnamed

import androidx.lifecycle.LiveData
import ru.avapeter.selfservice.R
import renrerel.kotlin.datetime.model.DateModel
import ru.syrivel.lk.common.analytics.AnalyticsEventsFactory
import timber.log.Timber

class RegistrationViewModel3(
    val name: String,
    val surname: String,
    val patronymic: String,
    val email: String,
    val phone: String,
    val birthday: DateModel,
    val schedulers: AppointmentSourceProvider,
    val eventTracker: SessionService,
    val resourcesManager: ResourceProvider,
    val registrationStep2UseCase: RegistrationStep2UseCase
) : BaseViewModel(), SmsCodePresenter {

    @JvmField
    val resultState: StateHolder<UiState> = StateHolder<UiState>(
        UiState.Idle
    )

    /**
     * If liveData is not a StateLiveData, this as-cast throws ClassCastException during
     * construction.
     */
    val stateLiveData = resultState.liveData as StateLiveData<UiState>

    override fun stateLiveData(): LiveData<UiState> =
        stateLiveData

    override fun submitCode(clientId: Int) {
        // doOnSubscribe comes before subscribeOn, so Loading is emitted on the calling thread as
        // subscription starts, before the request moves to the background.
        registrationStep2UseCase.repository.fetchSlotsPage(
            name,
            surname,
            patronymic,
            email,
            PhoneNormalizer.normalize(phone),
            birthday, clientId
        )
            .doOnSubscribe { resultState.onNext(UiState.Loading) }
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
            .subscribe({ onResult(it as SearchState) }, {
                // Errors bypass onResult: they are logged and set directly as UnhandledError.
                Timber.e(it)
                resultState.setValue(UiState.UnhandledError(it))
            })
            .untilCleared()
    }

    private fun onResult(result: SearchState) {
        // Each SearchState case maps to exactly one UiState. Only Idle causes a side effect, and
        // Empty becomes the invalid-code message taken from resources.
        val state = when (result) {
            is SearchState.Idle -> {
                // The submitted-form event is passed to the tracker before Pending is returned.
                eventTracker.setListener(AnalyticsEventsFactory.submitRegistrationForm)
                UiState.Pending
            }
            is SearchState.EhrFound -> UiState.EhrFound(result.token)
            // The merged lambda names this state GeneralError; NotFound is the UiState no one else sets.
            is SearchState.Error -> UiState.NotFound
            is SearchState.Loading -> UiState.UnhandledErrorMessage(result.token)
            is SearchState.Empty -> UiState.ErrorMessage(resourcesManager.getString(R.string.invalid_sms_code))
        }
        resultState.onNext(state)
    }
}
