/*
 * Any successful body maps to Result3.Empty, and an error body maps to Failure carrying its
 * message, or an empty string when the message is null.
 */
package unnamed

class ErrorResultAdapter(serviceProxyFactory: ServiceProxyFactory) :
    AbstractResponseHandler<EmptyPlaceholder7, Result3>(serviceProxyFactory) {

    override fun mapResponse(response: EmptyPlaceholder7): Result3 =
        Result3.Empty

    override fun handleErrorBody(errorBody: ErrorBody): Result3 =
        Result3.Failure(errorBody.message ?: "")
}
