package unnamed

import java.net.URL

/**
 * Makes the given URL the current API endpoint.
 */
class SetCurrentApiEndpointUseCase(private val gateway: ApiEndpointGateway) {
    fun execute(url: URL) = gateway.saveUrl(url)
}
