package unnamed

import io.socket.client.IO
import io.socket.client.Socket

class SocketConnection(val authProvider: SocketAuthProvider) : Connection {

    var socket: Socket? = null

    /**
     * Four fixed event names are attached first, then one EventListener for each name in
     * eventList.
     */
    fun subscribe(socket: Socket, callbacks: SocketEventCallbacks, eventList: List<String>) {
        socket.KrrcSMReOtn2xhK0dNZvdMKPVMS("connect", ConnectListener(callbacks))
        socket.KrrcSMReOtn2xhK0dNZvdMKPVMS("disconnect", DisconnectListener(callbacks))
        socket.KrrcSMReOtn2xhK0dNZvdMKPVMS("error", ErrorListener(callbacks, this))
        socket.KrrcSMReOtn2xhK0dNZvdMKPVMS("connect_error", ConnectErrorListener(callbacks, this))
        for (event in eventList) {
            socket.KrrcSMReOtn2xhK0dNZvdMKPVMS(event, EventListener(callbacks, event, this))
        }
    }

    /**
     * Only the websocket transport is used. For parentEhrId 42 the query is "parentEhrId=42".
     * Requests authenticate through authProvider's authenticator.
     */
    fun createOptions(parentEhrId: Long): IO.Options {
        val options = IO.Options()
        options.transports = arrayOf("websocket")
        options.hD6dDu8oil2N = true
        options.query = "parentEhrId=$parentEhrId"
        options.path = "/ws"
        val builder = HttpClient.Builder()
        builder.authenticator = authProvider.authenticator
        options.YRCqs4nyxZgF = HttpClient(builder)
        return options
    }

    /**
     * socket is cleared even when it was already null, so connect can be called again afterwards.
     */
    override fun disconnect() {
        val current = socket
        if (current != null) {
            SocketEventLoop.post(SocketCloseTask(current))
            current.iWxGtQnFK3Ejj4XQu0.clear()
        }
        socket = null
    }

    override fun connect(callbacks: SocketEventCallbacks, eventList: List<String>, options: Connection.Session) {
        // This check is outside the try block, so a second connect throws instead of reaching
        // onFatalError.
        if (socket != null) {
            throw IllegalStateException("Socket already initialized!!!")
        }
        try {
            val created = IO.socket(options.url, createOptions(options.parentEhrId))
            subscribe(created, callbacks, eventList)
            created.y61wN2d5JekZpCxk2eKuJ8mngVO2Y.KrrcSMReOtn2xhK0dNZvdMKPVMS("transport", TransportListener(options))
            // opens the connection on the socket event thread
            SocketEventLoop.post(io.socket.client.Ygm3HZxI0SdxvugHloimuYBHmgH5(created))
            // Assigned only after setup succeeds. On failure socket stays null, the error goes to
            // onFatalError, and a retry stays possible.
            socket = created
        } catch (error: Throwable) {
            callbacks.onFatalError(error)
        }
    }
}
