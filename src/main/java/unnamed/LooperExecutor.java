/*
 * Executor that never runs a task on the calling thread. Instead, each task is passed to the post
 * method of a handler built from the looper given at construction.
 */
package unnamed;

import android.os.Looper;

import java.util.concurrent.Executor;

public final class LooperExecutor implements Executor {

    public final LooperHandler handler;

    public LooperExecutor(Looper looper) {
        this.handler = new LooperHandler(looper);
    }

    @Override
    public final void execute(Runnable runnable) {
        this.handler.post(runnable);
    }
}
