package unnamed;

import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * One instance per storage file name, held in a static map that is never cleared. Each instance
 * caches its read task.
 */
public final class TaskManager {

  public final ExecutorService executor;
  public final CacheFileStorage options;
  public static final HashMap instances = new HashMap();
  public static final TaskLock lock = new TaskLock();

  /** Keeps a cache of a running task to return to callers. */
  public PendingTask cachedTask;

  public TaskManager(ExecutorService executor, CacheFileStorage options) {
    this.executor = executor;
    this.options = options;
    this.cachedTask = null;
  }

  /**
   * Synchronized, so callers with the same file name share one instance. Later calls ignore the
   * executor and options they pass.
   */
  public static synchronized TaskManager getInstance(
      ExecutorService executor, CacheFileStorage options) {

    String namespace = options.fileName;
    HashMap hashMap = instances;

    if (!hashMap.containsKey(namespace)) {
      TaskManager value = new TaskManager(executor, options);
      hashMap.put(namespace, value);
    }

    return (TaskManager) hashMap.get(namespace);
  }

  /**
   * Waits for a task to complete using a latch, for at most 5 units of the given time unit. Throws
   * a TimeoutException if the task is not complete by then, and an ExecutionException wrapping the
   * task's exception if it did not succeed.
   *
   * @return the result of the task, if it completed successfully.
   */
  public static Object awaitTask(AsyncResult task, TimeUnit timeUnit)
      throws ExecutionException, InterruptedException, TimeoutException {
    TaskCompletionWaiter waiter = new TaskCompletionWaiter();
    TaskLock taskLock = lock;
    // Success, failure and cancel all count the latch down, so the wait ends however the task
    // ends.
    task.addOnSuccessListener(taskLock, waiter);
    task.addOnFailureListener(taskLock, waiter);
    task.addOnCanceledListener(taskLock, waiter);

    // The limit is a fixed count of 5 in the given unit: SECONDS waits 5 seconds, MILLISECONDS
    // only 5 ms.
    if (!waiter.latch.await(5L, timeUnit)) {
      throw new TimeoutException("Task await timed out.");
    } else if (task.isSuccessful()) {
      return task.getResult();
    } else {
      throw new ExecutionException(task.getException());
    }
  }

  public synchronized AsyncResult<PayerResult> getTask() {
    PendingTask pendingTask = this.cachedTask;
    // Reuses the cached task while it runs or after it succeeds. A new read starts only when there
    // is none or it finished without success.
    if (pendingTask == null
        || (pendingTask.isComplete() && !this.cachedTask.isSuccessful())) {
      ExecutorService executor = this.executor;
      CacheFileStorage options = this.options;
      Objects.requireNonNull(options);

      this.cachedTask = RemoteConfigSettings.call(executor, new CacheFileReader(options));
    }
    return this.cachedTask;
  }

  /**
   * Runs ContinuationTask on the executor, then TaskContinuation on the same executor only after
   * the first step succeeds.
   */
  public final AsyncResult<PayerResult> continueWith(PayerResult payerResult) {

    ContinuationTask continuationTask = new ContinuationTask(this, payerResult);
    ExecutorService executorService = this.executor;

    AsyncResult pR = RemoteConfigSettings.call(executorService, continuationTask);

    TaskContinuation taskContinuation = new TaskContinuation(this, payerResult);
    return pR.onSuccessTask(executorService, taskContinuation);
  }

  /** Listener for the completion of tasks. */
  public static final class TaskCompletionWaiter<TResult> implements SuccessListener<TResult>, FailureListener, CancelListener {

    public final CountDownLatch latch;

    public TaskCompletionWaiter() {
      this.latch = new CountDownLatch(1);
    }

    @Override
    public final void onCanceled() {
      this.latch.countDown();
    }

    @Override
    public final void onFailure(Exception exception) {
      latch.countDown();
    }

    @Override
    public final void onSuccess(TResult result) {
      latch.countDown();
    }
  }
}
