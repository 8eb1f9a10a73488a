package unnamed

class ErrorResponseHandler(
    errorBodyConverter: ErrorBodyConverter,
) : AbstractResponseHandler<Any, RemoveAttachmentResult>(errorBodyConverter) {

    /**
     * A null error message becomes an empty string.
     */
    override fun handleErrorBody(errorBody: ErrorBody): RemoveAttachmentResult =
        RemoveAttachmentResult.Error(errorBody.message.orEmpty())

    /**
     * The body is not read; the dates of a Success are filled in from the dialog arguments
     * (ClinicLambdaFunction case 8).
     */
    override fun mapResponse(response: Any): RemoveAttachmentResult =
        RemoveAttachmentResult.Success("", "")
}
