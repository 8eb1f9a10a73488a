/*
 * Ignores response content: any error body maps to Markers.NoOpScope and any response to
 * Markers.NoOpContext.
 */
package unnamed

class EmptyResponseHandler(
    proxyFactory: ServiceProxyFactory
) : AbstractResponseHandler<Any, Any>(proxyFactory) {
    override fun handleErrorBody(errorBody: ErrorBody): Any {
        return Markers.NoOpScope
    }

    override fun mapResponse(response: Any): Any {
        return Markers.NoOpContext
    }
}
