/*
 * Holds permessage-deflate WebSocket extension settings. The defaults turn deflate off, set no
 * window bits and keep context takeover.
 */
package unnamed

data class WebSocketExtensions(
    val perMessageDeflate: Boolean = false,
    val clientMaxWindowBits: Int? = null,
    val clientNoContextTakeover: Boolean = false,
    val serverMaxWindowBits: Int? = null,
    val serverNoContextTakeover: Boolean = false,
    val unknownValues: Boolean = false
)
