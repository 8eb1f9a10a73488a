/*
 * View model that takes four injected dependencies and declares no members of its own.
 */
package unnamed

class SuccessAppointmentViewModel(
    val eventTracker: SessionService,
    val newBadgeRepository: TestCountLoader,
    val schedulers: AppointmentSourceProvider,
    val getSelectedEhrUseCase: PagedInfectionsProvider
) : DisposableViewModel() {
}
