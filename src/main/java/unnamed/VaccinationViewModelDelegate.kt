package unnamed

/**
 * The recommendations screen's vaccination delegate; its dependencies are the app's vaccinations source (the seasonal
 * vaccines of the selected EHR). Without one the screen shows no vaccination banner.
 */
class VaccinationViewModelDelegate(val dependencies: ChatMessageListener? = null) : DisposableDelegate()
