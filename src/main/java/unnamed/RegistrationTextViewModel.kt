/*
 * Loads the registration text once at construction on the referral scheduler. It puts the success
 * message into a state holder on the appointment scheduler and ties the subscription to the view
 * model's clearing.
 */
package unnamed

import ru.syrivel.lk.domain.apptext.AppTextSource

class RegistrationTextViewModel(
        getRegistrationTextUseCase: AppTextSource,
        val schedulers: AppointmentSourceProvider
): DisposableViewModel() {

    val registrationText = StateHolder<String>(null)

    val registrationTextState = registrationText.state

    init {
        getRegistrationTextUseCase.loadTexts()
                .subscribeOn(schedulers.referralSource)
                .observeOn(schedulers.appointmentSource)
                .subscribe({ result -> registrationText.setResult(result.messageSuccess) }, Throwable::printStackTrace)
                .untilCleared()
    }

}
