package unnamed

/**
 * Gives the schedulers that the lifestyle test's health scale step sends its answers on; its DI module
 * reads them when it builds the step's view model.
 */
fun interface AppointmentFlowScope {
    fun get(): AppointmentSourceProvider
}
