package unnamed

import ru.syrivel.lk.domain.apptext.AppTextSource

class RegistrationTextViewModel(
        getRegistrationTextUseCase: AppTextSource,
        val schedulers: SchedulerProvider
): DisposableViewModel() {

    /**
     * Holds null until the registration text has loaded.
     */
    val registrationText = StateHolder<String>(null)

    val registrationTextState = registrationText.state as ObservableState

    init {
        // Loads on io and delivers on ui; on error the trace is only printed, and registrationText
        // stays null.
        getRegistrationTextUseCase.loadTexts()
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribe({ result -> registrationText.setResult(result.registrationText.html) }, Throwable::printStackTrace)
                .untilCleared()
    }

}
