package unnamed

/**
 * Implementers must handle all four outcomes and clear; none has a default body.
 */
interface Callbacks {

    fun onSuccess()
    fun onError()
    fun onCancel()
    fun onRetry()
    fun clear()

}
