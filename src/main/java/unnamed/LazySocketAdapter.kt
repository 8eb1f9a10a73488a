/*
 * Wraps a socket adapter that the factory builds on first use. The first socket the factory
 * matches, during either configuration or protocol lookup, creates the delegate, and every later
 * call reuses it without matching again. The null check and creation run under the instance lock;
 * the delegated call runs after the lock is released.
 */
package unnamed

import javax.net.ssl.SSLSocket
import okhttp3.Protocol

class LazySocketAdapter(
    private val socketAdapterFactory: SocketAdapterFactory,
) : SocketPlatformAdapter {

    var delegate: SocketPlatformAdapter? = null

    override fun matchesSocket(socket: SSLSocket): Boolean {
        return socketAdapterFactory.matchesSocket(socket)
    }

    override fun configureSocket(socket: SSLSocket, hostname: String?, protocols: List<Protocol>) {
        synchronized(this) {
            if (delegate == null && socketAdapterFactory.matchesSocket(socket)) {
                delegate = socketAdapterFactory.createAdapter(socket)
            }
            delegate
        }?.configureSocket(socket, hostname, protocols)
    }

    override fun getSelectedProtocol(socket: SSLSocket): String? {
        synchronized(this) {
            if (delegate == null && socketAdapterFactory.matchesSocket(socket)) {
                delegate = socketAdapterFactory.createAdapter(socket)
            }
            delegate
        }?.let { adapter ->
            return adapter.getSelectedProtocol(socket)
        }
        // Reached when no delegate exists and this socket did not match the factory.
        return null
    }

    interface SocketAdapterFactory {
        fun matchesSocket(socket: SSLSocket): Boolean
        fun createAdapter(socket: SSLSocket): SocketPlatformAdapter
    }

    override fun isSupported(): Boolean = true
}
