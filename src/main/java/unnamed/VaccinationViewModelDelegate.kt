package unnamed

/** The recommendations screen's vaccination delegate. */
class VaccinationViewModelDelegate : DisposableDelegate()
