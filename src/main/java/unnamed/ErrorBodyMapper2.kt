package unnamed

class ErrorBodyMapper2(errorPassthrough: ServiceProxyFactory) : AbstractResponseHandler<Any, ParseResult>(errorPassthrough) {
    /**
     * Success bodies give Absent. A null message becomes an empty string, so errors
     * always give Present.
     */
    override fun mapResponse(body: Any): ParseResult = ParseResult.Absent

    override fun handleErrorBody(errorBody: ErrorBody): ParseResult =
        ParseResult.Present(errorBody.message.orEmpty())
}
