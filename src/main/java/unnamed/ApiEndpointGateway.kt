package unnamed

import io.reactivex.Observable
import java.net.URL

/**
 * The API endpoint the app talks to: the configured list, the chosen one and its changes.
 */
interface ApiEndpointGateway {
    fun saveUrl(url: URL)
    fun getEndpoints(): List<NamedUrl>
    fun observeEndpoint(): Observable<NamedUrl>
    fun getCurrentEndpoint(): NamedUrl
    fun buildUrl(path: String): String
}
