/*
 * Pairs a display name with a URL as a value type.
 */
package unnamed

data class NamedLink(
    val name: String,
    val url: String,
)
