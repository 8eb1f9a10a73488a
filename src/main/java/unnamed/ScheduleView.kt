package unnamed

/**
 * View contract: an event listener, a UI state snapshot, and a loading flag.
 */
interface ScheduleView {
    fun setEventListener(listener: ContactsState)
    fun getUiState(): EndViewParams
    fun isLoading(): Boolean
}
