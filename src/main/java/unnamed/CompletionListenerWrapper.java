/*
 * Passes successful task results to a success listener by posting a TimeoutRunnable onto the given
 * executor; failed tasks, and wrappers with a null listener, return without dispatching anything.
 */
package unnamed;

import java.util.concurrent.Executor;

import javax.annotation.Nullable;
import javax.annotation.concurrent.GuardedBy;

public final class CompletionListenerWrapper<TResult> implements TaskCompletionListener<TResult> {
  /**
   * Monitor for the listener check in onComplete.
   */
  public final Object lock = new Object();

  public final Executor executor;

  @Nullable
  @GuardedBy("mLock")
  public final SuccessListener<? super TResult> listener;

  public CompletionListenerWrapper(Executor executor, SuccessListener<? super TResult> listener) {
    this.executor = executor;
    this.listener = listener;
  }

  @Override
  public final void onComplete(AsyncResult<TResult> task) {
    if (!task.isSuccessful()) {
      return;
    }
    // Only the null check runs under the lock; the executor call happens after it is released.
    synchronized (lock) {
      if (listener == null) {
        return;
      }
    }
    executor.execute(new TimeoutRunnable(this, task));
  }
}
