/*
 * Internal load states: idle, loading, progress with optional duration and code, and failure.
 */
package unnamed

internal sealed class LoadState6 {
    object Idle : LoadState6()

    object Loading : LoadState6()

    class Progress(
        val duration: Long?,
        val code: Int?
    ) : LoadState6()

    class Failure(throwable: Throwable) : LoadState6()

}
