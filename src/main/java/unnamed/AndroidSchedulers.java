/*
 * Builds, once at class load, the scheduler that runs tasks through a Handler on the main looper.
 * When ViewReflector.cachedInstance holds a hook, the hook gets a Callable returning that
 * scheduler, and the hook's result is stored instead. Otherwise the holder's scheduler is stored
 * as is. A null from either path becomes a NullPointerException passed through
 * ExceptionHelper.wrapOrThrow, so class initialization fails rather than leaving mainThread null.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.Callable;

public final class AndroidSchedulers {
    public static final TaskScheduler mainThread;

    /**
     * Holder class, so the Handler and scheduler are created only when MainThreadHolder is first
     * accessed, either directly or through the Callable.
     */
    public static final class MainThreadHolder {
        public static final HandlerTaskScheduler scheduler = new HandlerTaskScheduler(new Handler(Looper.getMainLooper()), false);
    }

    static {
        HookFunction hook = ViewReflector.cachedInstance;
        Callable mainThreadCallable = new Callable() {
            @Override
            public final Object call() throws Exception {
                return MainThreadHolder.scheduler;
            }
        };
        TaskScheduler scheduler;
        if (hook == null) {
            try {
                scheduler = MainThreadHolder.scheduler;
                if (scheduler == null) {
                    throw new NullPointerException("Scheduler Callable returned null");
                }
            } catch (Throwable th) {
                throw ExceptionHelper.wrapOrThrow(th);
            }
        } else {
            try {
                TaskScheduler scheduler2 = (TaskScheduler) hook.apply(mainThreadCallable);
                if (scheduler2 != null) {
                    scheduler = scheduler2;
                } else {
                    throw new NullPointerException("Scheduler Callable returned null");
                }
            } catch (Throwable th2) {
                throw ExceptionHelper.wrapOrThrow(th2);
            }
        }
        mainThread = scheduler;
    }

    public static TaskScheduler getMainThread() {
        TaskScheduler scheduler = mainThread;
        if (scheduler != null) {
            return scheduler;
        }
        throw new NullPointerException("scheduler == null");
    }
}
