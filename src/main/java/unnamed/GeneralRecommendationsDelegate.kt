package unnamed

/** The recommendations screen's general-recommendation delegate. */
class GeneralRecommendationsDelegate(val getSelectedEhrUseCase: GetSelectedEhrUseCase) : DisposableDelegate()
