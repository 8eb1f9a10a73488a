/*
 * A view model holding the tracker, the answers use case and an optional store.
 */
package unnamed

class LifestyleTestAnswersTracker(
    val eventTracker: SessionService,
    val sendLifestyleTestAnswersUseCase: SendLifestyleTestAnswersUseCase,
    val sessionStore: AppointmentSourceProvider?
) : DisposableViewModel() {
}
