/*
 * Contract for platform-specific SSL socket handling: support check, socket matching, protocol
 * setup for a hostname, and reading the selected protocol.
 */
package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

interface SocketPlatformAdapter {

    fun isSupported(): Boolean

    fun getSelectedProtocol(sslSocket: SSLSocket): String?

    fun configureSocket(
        sslSocket: SSLSocket,
        hostname: String,
        protocols: List<Protocol>
    )

    fun matchesSocket(sslSocket: SSLSocket): Boolean
}
