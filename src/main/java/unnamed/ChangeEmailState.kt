package unnamed

/**
 * States of the change-email dialog (ChangeEmailDialogFragment): Content shows the progress while
 * the request runs, EmailChanged carries the saved address, Empty is the no-connection case.
 */
sealed class ChangeEmailState {
    object Idle : ChangeEmailState()
    object Loading : ChangeEmailState()
    class Error(val message: String?) : ChangeEmailState()
    object Content : ChangeEmailState()
    class EmailChanged(val email: String) : ChangeEmailState()
    object Empty : ChangeEmailState()
}
