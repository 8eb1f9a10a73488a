package unnamed

/**
 * Single callback that receives an ErrorBodyConverter2 result.
 */
interface ResultCallback4<T> {
    fun onResult(result: ErrorBodyConverter2)
}
