/*
 * Runs tasks on a background executor and also offers a main-thread executor backed by a Handler
 * on the main looper. runOnBackground hands work to the wrapped ExecutorService, and mainExecutor
 * posts each runnable to the main thread's queue.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

public final class BackgroundTaskExecutor implements TaskRunner {
    public final BackgroundExecutor backgroundExecutor;
    public final Executor mainExecutor;
    /**
     * Bound to the main looper when the object is built, so it delivers work to the main thread
     * whichever thread constructs this object.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BackgroundTaskExecutor(ExecutorService executorService) {
        this.backgroundExecutor = new BackgroundExecutor(executorService);
        // Posts work to the main thread
        this.mainExecutor = new Executor() {

            @Override
            public void execute(Runnable runnable) {
                // post only queues the runnable; it runs later on the main thread, not inside
                // execute.
                BackgroundTaskExecutor.this.mainHandler.post(runnable);
            }
        };
    }

    public final void runOnBackground(Runnable runnable) {
        this.backgroundExecutor.execute(runnable);
    }
}
