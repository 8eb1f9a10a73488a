package unnamed

/**
 * Ignores response content: error bodies and successful responses each map to a fixed marker.
 */
class EmptyResponseHandler(
    proxyFactory: ServiceProxyFactory
) : AbstractResponseHandler(proxyFactory) {
    override fun handleErrorBody(errorBody: ErrorBody): Any {
        return Markers.NoOpScope
    }

    override fun mapResponse(response: ApiResponse2): Any {
        return Markers.NoOpContext
    }
}
