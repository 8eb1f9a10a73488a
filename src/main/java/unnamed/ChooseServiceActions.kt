package unnamed

/**
 * What a paged choose-service screen asks of its view model.
 */
interface ChooseServiceActions {

    fun resetSelectedTab()

    fun retryAfterError()

    fun onSuccessfulConfirmation()
}
