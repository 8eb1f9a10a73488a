package unnamed

/**
 * What the debug screen shows of the API endpoints: the cells, the selected one, and whether the selection changed since
 * the list the screen had before (then [onEndpointChanged] runs its action).
 */
class ApiEndpointsState(
    val endpoints: List<ApiEndpointCell>,
    val selectedEndpoint: ApiEndpointCell?,
    private val changed: Boolean
) {
    fun onEndpointChanged(action: () -> Unit) {
        if (changed) action()
    }
}
