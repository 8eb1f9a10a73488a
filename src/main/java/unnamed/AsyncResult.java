/*
 * Holds the single outcome of a callable, computed either on the calling thread or on a shared
 * cached thread pool, and lets listeners receive it. Both paths go through setResult, which stores
 * the result once and posts a task to the main-thread handler. Failure listeners added after a
 * failure is stored are called at once, and success listeners are called through notifySuccess.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public final class AsyncResult<T> {

    /**
     * Null until setResult runs; volatile, so a value written by a pool thread is seen by the main
     * thread and by listener registration.
     */
    public volatile Result<T> result = null;

    public final LinkedHashSet successListeners = new LinkedHashSet(1);

    public final LinkedHashSet failureListeners = new LinkedHashSet(1);

    public final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Shared by every instance; a cached pool creates threads on demand and reuses idle ones.
     */
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    public final class LoadTask extends FutureTask<Result<T>> {
        public LoadTask(Callable<Result<T>> callable) {
            super(callable);
        }

        @Override // java.util.concurrent.FutureTask
        public final void done() {
            // A cancelled task has no result to publish, and get() would throw
            // CancellationException, which the catch below does not handle.
            if (isCancelled()) {
                return;
            }
            try {
                AsyncResult.this.setResult(get());
            } catch (InterruptedException | ExecutionException e) {
                // Exceptions thrown by the callable arrive wrapped in ExecutionException and are
                // stored as an error result rather than rethrown.
                AsyncResult.this.setResult(new Result<>(e));
            }
        }
    }

    public final synchronized void addFailureListener(ResultListener<Throwable> resultListener) {
        Throwable th;
        Result<T> result = this.result;
        // A listener registered after a failure has already been stored is called right away, then
        // kept for later notifications.
        if (result != null && (th = result.error) != null) {
            resultListener.onResult(th);
        }
        this.failureListeners.add(resultListener);
    }

    public final synchronized void removeFailureListener(ResultListener<Throwable> resultListener) {
        this.failureListeners.remove(resultListener);
    }

    public final void setResult(Result<T> result) {
        // A second call throws instead of overwriting the stored result.
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        this.result = result;
        IncomingCallCallbackTask incomingCallCallbackTask = new IncomingCallCallbackTask(0, this);
        mainThreadHandler.post(incomingCallCallbackTask);
    }

    public final synchronized void notifySuccess(T value) {
        // Iterates over a snapshot, so a listener that adds or removes listeners during its
        // callback does not disturb this loop.
        Iterator it = new ArrayList(this.successListeners).iterator();
        while (it.hasNext()) {
            ((ResultListener) it.next()).onResult(value);
        }
    }

    public AsyncResult(Callable<Result<T>> callable, boolean runImmediately) {
        if (runImmediately) {
            // Runs the callable synchronously on the calling thread; any Throwable it raises
            // becomes an error result.
            try {
                setResult(callable.call());
                return;
            } catch (Throwable th) {
                setResult(new Result<>(th));
                return;
            }
        }
        executor.execute(new LoadTask(callable));
    }

    public AsyncResult() {
        throw null;
    }
}
