package unnamed

/**
 * Holds the badge repository, schedulers and selected-EHR use case; extends BaseViewModel.
 */
internal class BadgeInteractor(
	private val newBadgeRepository: TestCountLoader,
	private val schedulers: SchedulerProvider,
	private val getSelectedEhrUseCase: GetSelectedEhrUseCase
): BaseViewModel()
