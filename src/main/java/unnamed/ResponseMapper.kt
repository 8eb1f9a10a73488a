package unnamed

/**
 * Maps error bodies and temp password change responses to [Outcome2].
 */
class ResponseMapper(errorBodyConverter: ErrorBodyConverter) :
    ReadWriteState<TempPasswordChangeResponse, Outcome2<String>>(errorBodyConverter) {

    /**
     * A missing message becomes an empty string, so the result never holds null.
     */
    override fun handleErrorBody(errorBody: ErrorBody): Outcome2<String> =
        Outcome2.Success(errorBody.message() ?: "")

    /**
     * Passes on both the message and the code from the response.
     */
    override fun handleSuccess(response: TempPasswordChangeResponse): Outcome2<String> =
        Outcome2.Failure(response.getMessage(), response.getCode())
}
