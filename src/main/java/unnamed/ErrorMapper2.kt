package unnamed

class ErrorMapper2(errorBodyConverter: ErrorBodyConverter) :
    AbstractResponseHandler(errorBodyConverter) {
    /**
     * A null message becomes an empty string, so the state never holds null.
     */
    override fun handleErrorBody(errorBody: ErrorBody): Any =
        ErrorStates.AbTestingPresenter(errorBody.message().orEmpty())

    override fun mapResponse(response: ApiResponse): Any =
        ErrorStates.Loading
}
