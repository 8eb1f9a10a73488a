package unnamed

/**
 * Exposes a result stream together with a retry operation.
 */
interface RetryableResult {

    fun retry()

    val result: EhrIdObservable
}
