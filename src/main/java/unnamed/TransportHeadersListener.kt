/*
 * Registers session-based handling on the request-headers event of each transport it is given.
 */
package unnamed

import io.socket.emitter.Emitter
import io.socket.engineio.client.Transport

class TransportHeadersListener(
    val options: Connection.Session
) : Emitter.Listener {
    override fun call(vararg args: Any?) {
        // An empty argument list or a first argument that is not a Transport throws here.
        val transport = args.first() as Transport
        transport.on(Transport.EVENT_REQUEST_HEADERS, AuthHeaderConsumer(options))
    }
}
