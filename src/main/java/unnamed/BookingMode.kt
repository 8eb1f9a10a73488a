package unnamed

/**
 * States of the confidential-results request dialog.
 */
sealed class BookingMode {

    class Email(val email: String) : BookingMode()

    object Loading : BookingMode()

    object Success : BookingMode()

    object Error : BookingMode()
}
