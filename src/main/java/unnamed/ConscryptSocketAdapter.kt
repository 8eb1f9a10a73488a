/*
 * Applies ALPN protocol names and session tickets to TLS sockets run by Conscrypt, and reads back
 * the negotiated application protocol. Each instance method first checks that Conscrypt owns the
 * socket, so other sockets are left untouched and yield null.
 */
package unnamed

import javax.net.ssl.SSLSocket

import okhttp3.Protocol

import org.conscrypt.Conscrypt

/** Uses Conscrypt to configure TLS extensions. */
class ConscryptSocketAdapter : SocketPlatformAdapter {
    companion object {
        val factory: SocketAdapter.SocketAdapterFactory = object : SocketAdapter.SocketAdapterFactory {
            override fun createAdapter(socket: SSLSocket): SocketPlatformAdapter = ConscryptSocketAdapter()

            // Unlike the instance check below, the factory also requires Android.isSupported().
            override fun matchesSocket(socket: SSLSocket): Boolean = Android.isSupported() && Conscrypt.isConscrypt(socket)
        }
    }

    override fun isSupported(): Boolean = Android.isAndroid

    override fun matchesSocket(socket: SSLSocket): Boolean = Conscrypt.isConscrypt(socket)

    override fun getSelectedProtocol(socket: SSLSocket): String? = if (matchesSocket(socket)) {
        Conscrypt.getApplicationProtocol(socket)
    } else {
        null
    }

    override fun configureSocket(sslSocket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        if (matchesSocket(sslSocket)) {
            Conscrypt.setUseSessionTickets(sslSocket, true)
            // Platform.protocolNames turns the Protocol list into names, which are passed to
            // Conscrypt as an array.
            Conscrypt.setApplicationProtocols(sslSocket, Platform.protocolNames(protocols).toTypedArray())
        }
    }
}
