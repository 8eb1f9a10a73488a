/*
 * When invoked as a completion handler, takes the job's cancellation exception and cancels the
 * continuation, unless a reusable continuation's dispatched delegate postpones it.
 */
package unnamed

internal class ContinuationCancelHandler(private val continuation: CancellableContinuation<*>) :
    CompletionHandler() {

  override fun invoke(cause: Throwable?) {
    val parentJob = job
    val cancellationCause = parentJob.getCancellationException()
    // A reusable continuation may postpone the cancellation to its dispatched delegate
    if (!continuation.isReusable() ||
        !(continuation.delegate as DispatchedContinuation<*>).postponeCancellation(cancellationCause)) {
      continuation.cancel(cancellationCause)
      // Only a non-reusable continuation is detached from its parent here.
      if (!continuation.isReusable()) {
        continuation.detachChild()
      }
    }
  }
}
