/*
 * Maps attachment-removal responses to results: a parsed error body becomes Error with its
 * message, or an empty string if none, and the default case becomes Failure(0).
 */
package unnamed

class ErrorResponseHandler(
    retrofit: NetworkClient,
) : ApiResponseHandler<RemoveAttachmentResponse, RemoveAttachmentResult>(retrofit) {

    override fun handleErrorBody(errorBody: ErrorBody): RemoveAttachmentResult =
        RemoveAttachmentResult.Error(errorBody.message.orEmpty())

    override fun onDefault(response: RemoveAttachmentResponse): RemoveAttachmentResult =
        RemoveAttachmentResult.Failure(0)
}
