/*
 * Turns server replies into Outcome3. Error codes on a fixed list become a failure that carries
 * the server message. Other codes go to the base handler, and any successful response becomes an
 * empty outcome.
 */
package unnamed

class EsiaErrorMapper(converter: ErrorBodyConverter) : AbstractResponseHandler<Any, Outcome3>(converter) {

    /**
     * The match is exact and case-sensitive. For example, "ESIA_PROFILE_DELETED" with a null
     * message gives FailedOutcome("").
     */
    override fun handleErrorBody(errorBody: ErrorBody): Outcome3 =
        if (errorBody.code !in knownErrorCodes) super.handleErrorBody(errorBody)
        else Outcome3.FailedOutcome(errorBody.message ?: "")

    override fun mapResponse(response: Any): Outcome3 =
        Outcome3.EmptyOutcome

    private companion object {
        val knownErrorCodes: kotlin.collections.List<kotlin.String> = listOf(
                "ESIA_PROFILE_DELETED",
                "ESIA_PROFILE_UNVERIFIED",
                "ESIA_PROFILE_INSUFFICIENT_INFO",
                "ESIA_AUTH_CODE_NOT_FOUND",
                "COMMON_ERROR_ACCESS_DENIED",
                "COMMON_ERROR_UNKNOWN",
                "COMMON_ERROR_INCORRECT_FORMAT"
        )
    }
}
