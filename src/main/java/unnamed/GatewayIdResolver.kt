package unnamed

class GatewayIdResolver(
    serviceProxyFactory: ServiceProxyFactory
) : AbstractResponseHandler<EmptyParams, Unit>(serviceProxyFactory) {
    override fun mapResponse(request: EmptyParams) {
        // Any request other than EmptyParams fails here with ClassCastException.
        request as EmptyParams
        // The lost ResolvedValues.DEFAULT.value: nothing names it, and an empty response carries no value, so Unit.
        return Unit

    }
}
