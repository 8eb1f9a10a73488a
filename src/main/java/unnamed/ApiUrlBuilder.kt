package unnamed

/**
 * Builds the full URL of an API path on the current endpoint (the buildFullApiUrlUseCase of the
 * DI providers).
 */
class ApiUrlBuilder(private val gateway: ApiEndpointGateway) {

    fun buildUrl(path: String): String = gateway.buildUrl(path)
}
