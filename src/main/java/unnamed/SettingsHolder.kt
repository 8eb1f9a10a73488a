/*
 * Reads the current endpoint from the gateway on every access instead of caching it.
 */
package unnamed

class SettingsHolder (private val service: ApiEndpointGateway) {
    val settings: NamedUrl
        get() = service.getCurrentEndpoint()
}
