package unnamed

/**
 * Maps the ESIA authorization-URL response to the page URL it carries (its data); the response
 * body's error flag and error bodies go through the base handling.
 */
class EsiaAuthorizationUrlMapper(errorBodyConverter: ErrorBodyConverter) : AbstractResponseHandler<EsiaAuthUrlResponse, String?>(errorBodyConverter) {
    override fun mapResponse(response: EsiaAuthUrlResponse): String? = response.data
}
