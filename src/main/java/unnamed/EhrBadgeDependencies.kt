package unnamed

/**
 * Only holds its collaborators as public properties. Clearing comes from DisposableViewModel.
 */
class EhrBadgeDependencies(
    val eventTracker: SessionService,
    val newBadgeRepository: TestCountLoader,
    val schedulers: AppointmentSourceProvider,
    val getSelectedEhrUseCase: PagedInfectionsProvider
) : DisposableViewModel()
