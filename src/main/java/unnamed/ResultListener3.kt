package unnamed

/**
 * onResult receives each SocketEvent. onClose receives no payload.
 */
interface ResultListener3 {
  fun onResult(result: SocketEvent)

  fun onClose()
}
