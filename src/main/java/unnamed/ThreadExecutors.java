/*
 * Two Executor constants: MAIN_THREAD posts each runnable to the handler from
 * MainThreadHandler.get(), and DIRECT runs it at once on the calling thread.
 */
package unnamed;

import java.util.concurrent.Executor;

public final class ThreadExecutors {
    public static final Executor MAIN_THREAD = new Executor() {
        @Override
        public final void execute(Runnable runnable) {
            MainThreadHandler.get().post(runnable);
        }
    };
    public static final Executor DIRECT = new Executor() {
        @Override
        public final void execute(Runnable runnable) {
            runnable.run();
        }
    };
}
