package unnamed

/**
 * The guest screen's view model, scoped to GuestFragment by GuestViewModelProvider. It keeps the
 * parameter source and schedulers it is built with; the guest screen reads nothing from it yet.
 */
class GuestPresenter(
    val paramsSource: ParamsSource,
    val schedulers: AppointmentSourceProvider
) : DisposableViewModel()
