package unnamed

/**
 * Maps error bodies and temp password change responses to [Outcome2].
 */
class ResponseMapper(errorBodyConverter: ErrorBodyConverter) :
    AbstractResponseHandler<TempPasswordChangeResponse, Outcome2>(errorBodyConverter) {

    /**
     * A missing message becomes an empty string, so the result never holds null.
     */
    override fun handleErrorBody(errorBody: ErrorBody): Outcome2 =
        Outcome2.Success(errorBody.message ?: "")

    /**
     * Passes on both the message and the code from the response.
     */
    override fun mapResponse(response: TempPasswordChangeResponse): Outcome2 =
        Outcome2.Failure(code = response.code.orEmpty(), message = response.message.orEmpty())
}
