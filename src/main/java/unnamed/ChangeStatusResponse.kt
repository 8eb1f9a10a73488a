package unnamed

/**
 * Outcome of a referral status change: success, or the error that stopped it.
 */
sealed class ChangeStatusResponse {

    object Success : ChangeStatusResponse()

    class Error(val exception: Throwable) : ChangeStatusResponse()
}
