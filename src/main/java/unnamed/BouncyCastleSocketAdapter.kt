/*
 * Lets the TLS setup recognize Bouncy Castle JSSE sockets and set or read their ALPN application
 * protocols. configureSocket turns the protocol list into names with TlsPlatform.protocolNames,
 * puts them in the socket's parameters and assigns the parameters back. getSelectedProtocol treats
 * an empty negotiated name as none. FACTORY lets LazySocketAdapter create an adapter only when
 * Bouncy Castle is available.
 */
package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol
import org.bouncycastle.jsse.BCSSLSocket

/**
 * Socket adapter for Bouncy Castle JSSE sockets.
 */
class BouncyCastleSocketAdapter : SocketPlatformAdapter {
  override fun matchesSocket(sslSocket: SSLSocket) = sslSocket is BCSSLSocket

  override fun configureSocket(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
    if (!matchesSocket(socket)) return

    val bcSocket = socket as BCSSLSocket
    val bcSocketParameters = bcSocket.parameters
    val protocolNames = TlsPlatform.protocolNames(protocols).toTypedArray()

    bcSocketParameters.applicationProtocols = protocolNames
    bcSocket.parameters = bcSocketParameters
  }

  /**
   * Unlike configureSocket, this casts without checking, so callers must pass a BCSSLSocket.
   */
  override fun getSelectedProtocol(sslSocket: SSLSocket): String? = (sslSocket as BCSSLSocket).applicationProtocol?.takeIf(String::isNotEmpty)

  override fun isSupported(): Boolean {
    return BouncyCastleSupport.isAvailable
  }

  companion object {
    @JvmField
    val FACTORY: LazySocketAdapter.SocketAdapterFactory = object : LazySocketAdapter.SocketAdapterFactory {
      override fun matchesSocket(sslSocket: SSLSocket): Boolean = BouncyCastleSupport.isAvailable && sslSocket is BCSSLSocket

      override fun createAdapter(socket: SSLSocket): SocketPlatformAdapter = BouncyCastleSocketAdapter()
    }
  }
}
