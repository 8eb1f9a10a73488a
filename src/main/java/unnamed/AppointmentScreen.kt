package unnamed

/**
 * Screen operations for navigation, loading state, refresh and view state.
 */
interface AppointmentScreen {
    fun navigateHome()
    fun createViewState(): ViewState
    fun hideLoading()
    fun refresh()
}
