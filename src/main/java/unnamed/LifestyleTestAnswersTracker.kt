package unnamed

/**
 * Holds its dependencies only; no members of its own.
 */
class LifestyleTestAnswersTracker(
    val eventTracker: SessionService,
    val sendLifestyleTestAnswersUseCase: ConfigHolder5,
    val sessionStore: AppointmentSourceProvider?
) : DisposableViewModel() {
}
