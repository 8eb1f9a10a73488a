/*
 * Holds an endpoint name and URL as Base64-encoded strings, which default to the companion
 * constants; toString prints both values still encoded.
 */
package unnamed

data class ApiEndpointConfig(
    val nameBase64: String = NAME,
    val urlBase64: String = URL
) {

    override fun toString(): String = "ApiEndpointConfigDto(nameBase64=$nameBase64, urlBase64=$urlBase64)"

    companion object {
        const val NAME = "UHJvZA=="
        const val URL = "aHR0cHM6Ly9say5hdmFjbGluaWMucnUvbW9iaWxlLw=="
    }

}
