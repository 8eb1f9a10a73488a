/*
 * Turns an error body into Success carrying its message, or an empty string when the message is
 * null. Any plain response becomes Empty.
 */
package unnamed

class ErrorBodyMapper(serviceFactory: ServiceProxyFactory) : AbstractResponseHandler<EmptyResponse, Outcome2>(serviceFactory) {
    public override fun handleErrorBody(errorBody: ErrorBody): Outcome2 {
        return Outcome2.Success(errorBody.message ?: "")
    }

    override fun mapResponse(response: EmptyResponse): Outcome2 {
        return Outcome2.Empty
    }
}
