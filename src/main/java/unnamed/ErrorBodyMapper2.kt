package unnamed

class ErrorBodyMapper2(errorPassthrough: ErrorPassthrough) : AbstractResponseHandler<EmptyBody>(errorPassthrough) {
    /**
     * Success bodies give Absent. A null from suspendCall becomes an empty string, so errors
     * always give Present.
     */
    override fun mapResponse(body: EmptyBody): ParseResult<String?> = ParseResult.Absent

    override fun handleErrorBody(errorBody: ErrorBody): ParseResult<String?> =
        ParseResult.Present(errorBody.suspendCall().orEmpty())
}
