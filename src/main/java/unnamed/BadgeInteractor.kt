/*
 * Wraps a TestCountLoader, SchedulerProvider and GetSelectedEhrUseCase on BaseViewModel.
 */
package unnamed

class BadgeInteractor(
	val newBadgeRepository: TestCountLoader,
	val schedulers: SchedulerProvider,
	val getSelectedEhrUseCase: GetSelectedEhrUseCase
): BaseViewModel()
