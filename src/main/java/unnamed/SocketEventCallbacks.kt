package unnamed

/**
 * What the socket client reports back to its owner: connection lifecycle, errors and the raw
 * events received under each subscribed name.
 */
interface SocketEventCallbacks {

    fun logFailure(throwable: Throwable?)

    fun logEvent(type: String, payload: Any?)

    fun onStarted()

    fun onFinished()

    fun onError(throwable: Throwable)

    fun onFatalError(throwable: Throwable)
}
