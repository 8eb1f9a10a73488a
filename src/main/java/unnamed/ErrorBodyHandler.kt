/*
 * Turns any successful response into Status2.Idle and an error body into Status2.Message2 with its
 * message, empty when null.
 */
package unnamed

class ErrorBodyHandler(
    errorBodyConverter: ErrorBodyConverter,
) : AbstractResponseHandler<Any, Status2>(errorBodyConverter) {
    override fun mapResponse(response: Any): Status2 = Status2.Idle

    override fun handleErrorBody(errorBody: ErrorBody): Status2 {
        return Status2.Message2(message = errorBody.message.orEmpty())
    }
}
