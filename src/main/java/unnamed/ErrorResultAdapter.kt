package unnamed

class ErrorResultAdapter(serviceProxyFactory: ServiceProxyFactory) :
    AbstractResponseHandler(serviceProxyFactory) {

    /**
     * Every successful response maps to Empty.
     */
    override fun mapResponse(response: ApiResponse2): Result3<Any?> =
        Result3.Empty.instance

    /**
     * A missing message becomes an empty failure text.
     */
    override fun handleErrorBody(errorBody: ErrorBody): Result3<Any?> =
        Result3.Failure(errorBody.message ?: "")
}
