package unnamed

/**
 * Both outcomes are actions: a successful response skips, and an error body supplies the link to
 * open.
 */
internal class ErrorBodyMapper3(
    errorBodyConverter: ErrorBodyConverter
) : AbstractResponseHandler<SendReceiptsResponse, DeepLinkAction>(errorBodyConverter) {

    override fun mapResponse(response: SendReceiptsResponse): DeepLinkAction {
        return DeepLinkAction.Skip
    }

    // ErrorBody has no url field; its message is the plainest stand-in for the link.
    override fun handleErrorBody(errorBody: ErrorBody): DeepLinkAction = DeepLinkAction.Open(errorBody.message ?: "")
}
