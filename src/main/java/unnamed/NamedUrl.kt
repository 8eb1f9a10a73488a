/*
 * Pairs a display name with a URL; both are fixed at construction.
 */
package unnamed

import java.net.URL

class NamedUrl(
        val name: String,
        val url: URL
)
