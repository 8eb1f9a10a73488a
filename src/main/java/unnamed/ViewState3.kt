package unnamed

/**
 * These view states carry no data; each is a singleton, so matching with when is enough.
 */
sealed class ViewState3 {
    object Idle : ViewState3()
    object Loading : ViewState3()
    object Failed : ViewState3()
}
