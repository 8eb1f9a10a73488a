package unnamed

class GatewayIdResolver(
    serviceProxyFactory: ServiceProxyFactory
) : AbstractResponseHandler(serviceProxyFactory) {
    override fun resolve(request: ApiResponse): Any {
        // Any request other than EmptyParams fails here with ClassCastException.
        request as EmptyParams
        return ResolvedValues.DEFAULT.value
    }
}
