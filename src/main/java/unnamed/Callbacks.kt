package unnamed

/**
 * Implementers must handle all four outcomes; none has a default body.
 */
interface Callbacks {

    fun onSuccess()
    fun onError()
    fun onCancel()
    fun onRetry()

}
