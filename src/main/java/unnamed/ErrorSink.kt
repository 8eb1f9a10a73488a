package unnamed

/**
 * Receives an error after it has been logged (see ErrorForwarder).
 */
interface ErrorSink {
    fun onError(error: Throwable)
}
