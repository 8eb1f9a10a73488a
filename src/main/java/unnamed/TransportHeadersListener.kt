package unnamed

import io.socket.engineio.client.Transport

class TransportHeadersListener(
    val options: Connection.Session
) : EventBus.Listener {
    override fun onEvent(vararg args: Any?) {
        // Empty args, or a first argument that is not a Transport, throws here.
        val transport = args.first() as Transport
        transport.KrrcSMReOtn2xhK0dNZvdMKPVMS("requestHeaders", AuthHeaderConsumer(options))
    }
}
