/*
 * Any successful response maps to ChatState.Idle; an error body maps to Failed, with empty text if
 * its message is null.
 */
package unnamed

class ErrorResultMapper(
        adapterFactory: ServiceProxyFactory
) : AbstractResponseHandler<Any, ChatState>(adapterFactory) {
    override fun mapResponse(response: Any): ChatState = ChatState.Idle
    override fun handleErrorBody(errorBody: ErrorBody): ChatState = ChatState.Failed(errorBody.message ?: "")
}
