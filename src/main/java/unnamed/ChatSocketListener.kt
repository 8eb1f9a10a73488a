/*
 * Receives SocketEvent results from a chat socket and hears when it closes.
 */
package unnamed

interface ChatSocketListener {
  fun onResult(result: SocketEvent)

  fun onClose()
}
