/*
 * Loads one step by id and publishes its progress as a state stream that observers read through
 * currentStep.
 */
package unnamed

class StepViewModel(
	private val request: AppointmentSourceProvider,
	val scheduler: EventTracker,
	private val stepRepository: GetEcoStepUseCase,
	private val schedule: SendEcoStepRatingUseCase, private val stepState: GatewayUseCase
) : BaseViewModel() {

	@JvmField
	val stateSubject = StateHolder<EcoStepState>(null)
	val currentStep = stateSubject.observable

	// The step screen sends ratings and wish messages itself, through these use cases, on these schedulers.
	val ratingInteractor get() = schedule
	val wishInteractor get() = stepState
	val schedulersProvider get() = request

	/**
	 * Pushes Loading first, then fetches the step and pushes StepState on success or Failure on
	 * error, each carrying the stepId that was requested.
	 */
	fun loadStep(stepId: Int) {
		stateSubject.onNext(EcoStepState.Loading)

		// The fetch runs on referralSource and its result is delivered on appointmentSource, both
		// taken from the provider passed as request.
		stepRepository.api.getEcoStep(stepId)
			.subscribeOn(request.referralSource)
			.observeOn(request.appointmentSource)
			.subscribe(
				{ newStep -> onSuccess(newStep, stepId) },
				{
					onError(it, stepId)
				}
			)
			.untilCleared()
	}

	private fun onSuccess(newStep: EcoStep, step: Int) {
		stateSubject.onNext(EcoStepState.StepState(step, newStep))
	}

	private fun onError(error: Throwable, step: Int) {
		stateSubject.onNext(EcoStepState.Failure(step, error))
	}

}
