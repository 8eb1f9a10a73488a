/*
 * Request screen states; request failures and confirm failures are separate cases, each carrying
 * its own error message text.
 */
package unnamed

sealed class RequestState {

    object Loading : RequestState()

    object Empty : RequestState()

    object Idle : RequestState()

    data class RequestErrorMessage(val errorMessage: String) : RequestState()

    data class ConfirmErrorMessage(val errorMessage: String) : RequestState()

    object  Completed: RequestState()
}
