/*
 * Base socket listener whose callbacks are all empty open methods, so subclasses override only the
 * events they need.
 */
package unnamed

import okio.ByteString

abstract class WebSocketAdapter {
    open fun onOpen(webSocket: SocketConnection, response: ServerResponse) {
    }

    open fun onMessage(webSocket: SocketConnection, text: String) {
    }

    /**
     * Binary frames arrive as okio ByteString, separate from text messages.
     */
    open fun onMessage(webSocket: SocketConnection, bytes: ByteString) {
    }

    open fun onClosing(webSocket: SocketConnection, code: Int, reason: String) {
    }

    open fun onClosed(webSocket: SocketConnection, code: Int, reason: String) {
    }

    /**
     * response may be null.
     */
    open fun onFailure(webSocket: SocketConnection, t: Throwable, response: ServerResponse?) {
    }

}
