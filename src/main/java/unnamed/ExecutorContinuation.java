/*
 * Bridges a finished task to a continuation that runs on a chosen executor. onComplete wraps this
 * object and the finished result in a ContinuationRunnable and hands it to the executor, doing no
 * other work on the calling thread. The success, failure and cancel callbacks each pass their
 * outcome straight to the caller-supplied completionSource.
 */
package unnamed;

import java.util.concurrent.Executor;

/**
 * Hands completion to a {@link ContinuationRunnable} on the given executor and forwards
 * success, failure and cancellation to a {@link TaskCompletionSource}.
 */
public final class ExecutorContinuation<TResult, TContinuationResult>
        implements OnSuccessListener<TContinuationResult>, FailureListener, CancelListener, ResultCallback6 {

    public final Executor executor;
    public final Continuation<TResult, TContinuationResult> continuation;
    public final TaskCompletionSource<TContinuationResult> completionSource;

    public ExecutorContinuation(
            Executor executor,
            Continuation<TResult, TContinuationResult> continuation,
            TaskCompletionSource<TContinuationResult> completionSource) {
        this.executor = executor;
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    @Override
    public final void onCanceled() {
        completionSource.setCanceled();
    }

    @Override
    public final void onFailure(Exception exception) {
        completionSource.setException(exception);
    }

    @Override
    public final void onSuccess(TContinuationResult result) {
        completionSource.setResult(result);
    }

    @Override
    public final void onComplete(AsyncResult result) {
        // Passing this lets the runnable reach the continuation and completionSource fields.
        ContinuationRunnable runnable = new ContinuationRunnable(this, result);
        executor.execute(runnable);
    }
}
