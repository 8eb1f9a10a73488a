package unnamed

internal class StepViewModel(
	private val request: AppointmentSourceProvider,
	private val scheduler: SessionService,
	private val stepRepository: StepRepository,
	private val schedule: ScheduleHolder, private val stepState: GatewayUseCase
) : BaseViewModel() {

	private val stateSubject = StateHolder<ScreenState2>(null)
	val currentStep = stateSubject.observable

	fun loadStep(stepId: Int) {
		stateSubject.onNext(ScreenState2.Loading)

		stepRepository.api.getEcoStep(stepId)
			.loadWithSource(request.getReferralSource())
			.subscribeOn(request.getAppointmentSource())
			.subscribe(
				{ apiState ->
					apiState.handleState(this::onSuccess, this::onError, stepId)
				},
				{
					// Stream failures are reported against the same stepId as loading failures.
					onError(it, stepId)
				}
			)
			.untilCleared()
	}

	private fun onSuccess(newStep: EcoStep, step: Int) {
		stateSubject.onNext(
			when (step) {
				// Reaching step 1 resets the branch state for the new specificDoctor value.
				1 -> {
					// Если приходим к первому шагу, то нужно очистить все данные по ветке
					stepState.resetInfo(newStep.specificDoctor)
					ScreenState2.Success(newStep)
				}
				2 -> {
					// Если шагов 4, то в ветвление вставился узел выбора времени
					if (newStep.specificDoctor && newStep.steps == 3) {
						stepState.setNeedsTime(false)
						ScreenState2.Success(newStep)
					} else {
						stepState.setNeedsTime(true)
						existingOrRetry(step) { it.shouldNotHaveChoice(newStep) }
					}
				}
				3 -> {
					if (newStep.specificDoctor && newStep.steps == 3)
						existingOrRetry(step) { it.shouldNotHaveSchedule(newStep) }
					else
						ScreenState2.Success(newStep)
				}
				4 -> {
					if (newStep.specificDoctor)
						existingOrRetry(step) { it.shouldNotHaveConfirm(newStep) }
					else
						ScreenState2.Success(newStep)
				}
				else -> ScreenState2.Success(newStep)
			}
		)
	}

	/**
	 * Re-emits the current Success's originalState if one is shown; otherwise emits an error for
	 * this step. The message reports step + 2 steps, so step 2 gives "шагов: 4".
	 */
	private inline fun existingOrRetry(step: Int, message: (String) -> String): ScreenState2 {
		return when (stateSubject.value) {
			is ScreenState2.Success -> ScreenState2.Success((stateSubject.value as ScreenState2.Success).originalState)
			else -> ScreenState2.Error(
				Exception(message.invoke("шагов: ${step + 2}; специфичный доктор: да;")),
				step
			)
		}
	}

	private fun onError(error: Throwable, step: Int) {
		stateSubject.onNext(ScreenState2.Error(error, step))
	}

}
