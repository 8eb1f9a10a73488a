/*
 * Manages one Socket.IO connection at a time. connect builds options for a new websocket-only
 * connection, passing the parent EHR id as a query, and sets an OkHttp client that carries the
 * provider's authenticator. It then registers handlers that forward lifecycle and named events to
 * the callbacks, opens the socket and stores it. disconnect must come before the next connect,
 * since it clears the stored socket.
 */
package unnamed

import io.socket.client.IO
import io.socket.client.Manager
import io.socket.client.Socket
import okhttp3.OkHttpClient

class SocketConnection(val authProvider: SocketAuthProvider) : Connection {

    var socket: Socket? = null

    fun subscribe(socket: Socket, callbacks: SocketEventCallbacks, eventList: List<String>) {
        socket.on("connect", SocketFinishedHandler(callbacks))
        socket.on("disconnect") { callbacks.onStarted() }
        // A first argument that is not a Throwable is wrapped in one, with its string form as the
        // message.
        socket.on("error") { args -> callbacks.onError(args.firstOrNull() as? Throwable ?: Throwable(args.firstOrNull()?.toString())) }
        socket.on("connect_error", ErrorHandlerCallback(callbacks, this))
        for (event in eventList) {
            socket.on(event, EventHandlerBridge(callbacks, event, this))
        }
    }

    fun createOptions(parentEhrId: Long): IO.Options {
        val options = IO.Options()
        options.transports = arrayOf("websocket")
        options.forceNew = true
        options.query = "parentEhrId=$parentEhrId"
        options.path = "/ws"
        val builder = OkHttpClient.Builder()
        builder.authenticator(authProvider.authenticator)
        options.webSocketFactory = builder.build()
        return options
    }

    override fun disconnect() {
        val current = socket
        if (current != null) {
            current.disconnect()
            // off() with no arguments removes every listener, so the old callbacks are not called
            // again.
            current.off()
        }
        socket = null
    }

    override fun connect(callbacks: SocketEventCallbacks, eventList: List<String>, options: Connection.Session) {
        // A second connect before disconnect throws outside the try block, so it reaches the
        // caller and not onFatalError.
        if (socket != null) {
            throw IllegalStateException("Socket already initialized!!!")
        }
        try {
            val created = IO.socket(options.url, createOptions(options.parentEhrId))
            subscribe(created, callbacks, eventList)
            created.io().on(Manager.EVENT_TRANSPORT, TransportHeadersListener(options))
            // opens the connection on the socket event thread
            created.connect()
            // The socket is stored only after connect() returns, so on any failure the field stays
            // null and the error goes to onFatalError.
            socket = created
        } catch (error: Throwable) {
            callbacks.onFatalError(error)
        }
    }
}
