/*
 * Starts in the Loading state and requests the last known user email once, at construction,
 * replacing the state with an Email state that observers read through currentState.
 */
package unnamed

class ConfidentialRequestViewModel(
    val schedulerProvider: SchedulerProvider,
    val sendConfidentialRequestAnalysisUseCase: SendConfidentialRequestAnalysisUseCase,
    getLastKnownUserEmailUseCase: GetLastKnownUserEmailUseCase
) : BaseViewModel() {

    val state = StateHolder<BookingMode>(BookingMode.Loading)

    val currentState = state.liveData

    init {
        val emailSource = getLastKnownUserEmailUseCase.lastKnownEmail()
        // A null email becomes an empty string; the lookup is subscribed on the io scheduler, the
        // state is set on the main one, and the subscription goes to untilCleared.
        untilCleared(io.reactivex.internal.operators.single.SingleMap(emailSource) { email: String? ->
                email ?: ""
            }
            .observeOn(schedulerProvider.main())
            .subscribeOn(schedulerProvider.io())
            .subscribe { email ->
                state.value = BookingMode.Email(email)
            })
    }
}
