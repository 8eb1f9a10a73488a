/*
 * Holds the screen state for the main EHR view in StateHolder fields that start at false, empty
 * text or null. The constructor stores the use case, builds a DateFormatter from the injected date
 * parser, and subscribes to the last known user email, writing each emitted value into emailState.
 * saveRequest is the only method here that writes ehrModel, and cachedInstructions exposes that
 * holder's LiveData for observers.
 */
package unnamed

import androidx.lifecycle.LiveData

public class MainEhrViewModel(
    public val schedulers: SchedulerProvider,
    public val eventTracker: EventTracker,
    errorMessageFactory: ExceptionMessageMapper,
    public val dateFormatResolver: DateParser,
    getLastKnownUserEmailUseCase: GetLastKnownUserEmailUseCase,
    getMainEhrUseCase: GetMainEhrUseCase,
) : BaseViewModel() {

    public val getMainEhrUseCase: GetMainEhrUseCase

    public val isLoading: StateHolder<Boolean> = StateHolder<Boolean>(false)

    public val title: StateHolder<String> = StateHolder<String>("")

    public val subtitle: StateHolder<String> = StateHolder<String>("")

    public val buttonText: StateHolder<String> = StateHolder<String>("")

    public val emptyText: StateHolder<String> = StateHolder<String>("")

    public val description: StateHolder<String> = StateHolder<String>("")

    public val isEmpty: StateHolder<Boolean> = StateHolder<Boolean>(false)

    public val selectedId: StateHolder<String?> = StateHolder<String?>(null)

    public val instructions: StateHolder<Outcome> = StateHolder<Outcome>(Outcome.Completed)

    public val ehrModel: StateHolder<AddMedCardData> = StateHolder<AddMedCardData>(null)

    /**
     * This is the same LiveData object as ehrModel.state, not a copy, so every value passed to
     * saveRequest reaches its observers.
     */
    public val cachedInstructions: LiveData<AddMedCardData> = ehrModel.state

    /**
     * The last known user email, loaded once in init.
     */
    public val emailState: StateHolder<String> = StateHolder<String>(null)

    public val dateFormatter: DateFormatter

    init {
        this.getMainEhrUseCase = getMainEhrUseCase

        // dateFormatResolver is a constructor property, so it is already set when the formatter is
        // built here.
        this.dateFormatter = DateFormatter(this.dateFormatResolver)
        val email = getLastKnownUserEmailUseCase.lastKnownEmail()
        // Load the last known user email and keep the subscription until the view model is cleared
        val disposable = email
            .subscribeOn(schedulers.referralSource)
            .observeOn(schedulers.appointmentSource)
            .subscribe { it -> emailState.setValue(it) }
        this.untilCleared(disposable)
    }

    /**
     * Hands the collected form data to the observers of cachedInstructions.
     */
    public fun saveRequest(data: AddMedCardData) {
        ehrModel.setValue(data)
    }
}
