/*
 * Turns feedback API responses into view events: an error whose code is in FEEDBACK_ERROR_CODES
 * becomes a text event carrying the server message, or an empty string when that is null.
 */
package unnamed

class FeedbackErrorMapper(serviceProxyFactory: ServiceProxyFactory): AbstractResponseHandler(serviceProxyFactory) {
    override fun handleErrorBody(errorBody: ResponseBody): Any? {

        // codes not listed here go to the base handler, whose result is returned
        when(errorBody.code()) {
            in FEEDBACK_ERROR_CODES -> return ViewEvent.Text(errorBody.message() ?: "")
            else -> return super.handleErrorBody(errorBody)
        }
    }

    /**
     * The response data is ignored, so every successful call yields the same BonusInfoEvent.
     */
    override fun handleSuccess(data: ApiResponse): Any? = ViewEvent.BonusInfoEvent


    companion object {
        val FEEDBACK_ERROR_CODES = listOf("FEEDBACK_ERROR_INCORRECT_EMAIL_FORMAT",
                "FEEDBACK_ERROR_NO_EMAIL", "COMMON_ERROR_INCORRECT_FORMAT",
                "FEEDBACK_ERROR_INCORRECT_MESSAGE_FORMAT")
    }
}
