package unnamed

/**
 * Both outcomes are actions: a successful response skips, and an error body supplies the link to
 * open.
 */
internal class ErrorBodyMapper3(
    errorBodyConverter: ErrorBodyConverter
) : AbstractResponseHandler(errorBodyConverter) {

    override fun mapResponse(response: ApiResponse): Any {
        return DeepLinkAction.Skip
    }

    override fun handleErrorBody(errorBody: ErrorBody): Any = DeepLinkAction.Open(errorBody.url)
}
