/*
 * Callbacks for a loading operation's start, finish and error, plus event and failure logging.
 */
package unnamed

interface LoadingCallback {
    fun logEvent(event: String, source: Any?)
    fun logFailure(e: Throwable)
    fun onStarted()
    fun onFinished()
    fun onError(t: Throwable)
}
