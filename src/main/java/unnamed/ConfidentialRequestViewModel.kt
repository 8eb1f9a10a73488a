package unnamed

class ConfidentialRequestViewModel(
    val schedulerProvider: SchedulerProvider,
    val sendConfidentialRequestAnalysisUseCase: SendConfidentialRequestAnalysisUseCase,
    getLastKnownUserEmailUseCase: GetLastKnownUserEmailUseCase
) : BaseViewModel() {

    val state = StateHolder<BookingMode>(BookingMode.Loading(0))

    val currentState = state.stream as StateStream

    init {
        val emailSource = getLastKnownUserEmailUseCase.source.lastKnownEmail()
        // A null last-known email becomes an empty string, and the subscription is passed to
        // untilCleared.
        untilCleared(io.reactivex.internal.operators.single.SingleMap(emailSource) { email ->
                email ?: ""
            }
            .YRCqs4nyxZgF(schedulerProvider.uiScheduler())
            .aL2u3fEBzufTBCrjxExSp5UkhufQ4(schedulerProvider.ioScheduler())
            .qT1dEAEPr3mj {
            })
    }
}
