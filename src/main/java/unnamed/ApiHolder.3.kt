/*
 * Wraps a NetworkProvider, exposing it unchanged as api.
 */
package unnamed

class ApiHolder(
    networkProvider: NetworkProvider
) {
    val api = networkProvider
}
