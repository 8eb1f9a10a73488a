/*
 * Keeps the chosen API endpoint as a SearchView's query text and resolves it against named
 * endpoints built from CommonUtils2.EMPTY_ARRAY through decodeBase64. getCurrentEndpoint,
 * observeEndpoint and buildUrl all go through resolveEndpoint, so reading the endpoint can also
 * write the fallback URL back through saveUrl.
 */
package unnamed

import java.net.URL
import unnamed.ColorSpaceUtils.Companion.fixDoubleSlashesInUrl
import unnamed.ConsoleLogger.Companion.decodeBase64

class ApiEndpointRepository(
    private val storage: SearchView
) : ApiEndpointGateway {

    override fun saveUrl(url: URL) {
        storage.setQuery(url.toString())
    }

    override fun getEndpoints(): List<NamedUrl> {
        return CommonUtils2.EMPTY_ARRAY.asList().map {
            val label = decodeBase64(it.nameBase64)
            val endpointUrl = URL(decodeBase64(it.urlBase64))
            NamedUrl(label, endpointUrl)
        }
    }

    /**
     * Each emitted suggestion is resolved the same way, so a falling-back value also rewrites the
     * stored query.
     */
    override fun observeEndpoint() = storage.suggestions
        .map { resolveEndpoint(it) }

    override fun getCurrentEndpoint(): NamedUrl {
        return resolveEndpoint(storage.query)
    }

    override fun buildUrl(path: String): String {
        return fixDoubleSlashesInUrl("${getCurrentEndpoint().url}/$path")
    }

    // A blank or unknown stored URL falls back to the default endpoint, which is then stored.
    private fun resolveEndpoint(url: String): NamedUrl {
        // Runs and tests name the backend stand-in's address here (-Dlk.api.endpoint=http://127.0.0.1:8080/).
        System.getProperty("lk.api.endpoint")?.let { return NamedUrl(it, URL(it)) }
        if (!url.isBlank()) {
            // Non-blank text that is not a valid URL throws MalformedURLException here.
            val storableUrl = URL(url)
            // Matching uses java.net.URL equality.
            val matched = getEndpoints().firstOrNull { it.url == storableUrl }
            if (matched != null) {
                return NamedUrl(matched.name, storableUrl)
            }
        }
        val defaultEndpoint = CommonUtils2.EMPTY_ITEM
        val enforcedUrl = URL(decodeBase64(defaultEndpoint.urlBase64))
        val output = NamedUrl(decodeBase64(defaultEndpoint.nameBase64), enforcedUrl)
        saveUrl(enforcedUrl)
        return output
    }
}
