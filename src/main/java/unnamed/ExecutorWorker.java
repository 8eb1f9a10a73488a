/*
 * Worker that runs submitted runnables on its own scheduled pool of one thread, built from the
 * given thread factory. Scheduling wraps each runnable in a ScheduledRunnable, which may be
 * registered with a ShapeFilter before submission. Disposal sets a volatile flag and shuts the
 * pool down, after which schedule returns an empty disposable.
 */
package unnamed;

import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.schedulers.ScheduledRunnable;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public class ExecutorWorker extends TaskScheduler.TaskWorker {
    public final ScheduledExecutorService executor;
    public volatile boolean disposed;

    public ExecutorWorker(ThreadFactory threadFactory) {
        ScheduledExecutorService initialScheduledThreadPool = Executors.newScheduledThreadPool(1, threadFactory);
        ScheduledExecutorService executor = initialScheduledThreadPool;
        boolean ppREnabled = q7ZzBnqvTV4WJbG.iWxGtQnFK3Ejj4XQu0;
        // Registers the pool so that it can be purged when purging is enabled.
        if (ppREnabled && (executor instanceof ScheduledThreadPoolExecutor)) {
            q7ZzBnqvTV4WJbG.iIilfuZaFlSg5L1puZ.put((ScheduledThreadPoolExecutor) executor, executor);
        }
        this.executor = executor;
    }

    @Override
    public final boolean A4nX1bliVOu5tt3JaUwef6k() {
        return this.disposed;
    }

    @Override
    public final ZQVjl13oSbr8amRXt schedule(Runnable runnable, long j, TimeUnit timeUnit) {
        if (this.disposed) {
            return EmptyDisposable.INSTANCE;
        }
        return scheduleActual(runnable, j, timeUnit, null);
    }

    @Override
    public final ZQVjl13oSbr8amRXt schedule(Runnable runnable) {
        // A null time unit works here because a zero delay takes the submit branch, which never
        // reads the unit.
        return schedule(runnable, 0L, null);
    }

    @Override
    public final void dispose() {
        // A call after the flag is set returns without touching the pool; shutdownNow drops queued
        // tasks and interrupts running ones.
        if (this.disposed) {
            return;
        }
        this.disposed = true;
        this.executor.shutdownNow();
    }

    public final ScheduledRunnable scheduleActual(Runnable runnable, long j, TimeUnit timeUnit, ShapeFilter shapeFilter) {
        sjiIPA3hz1icK3BjbEfbLdBn.KrrcSMReOtn2xhK0dNZvdMKPVMS(runnable);
        ScheduledRunnable scheduledRunnable = new ScheduledRunnable(runnable, shapeFilter);
        // When the filter's contains returns false, the runnable is returned without being
        // submitted.
        if (shapeFilter != null && !shapeFilter.contains(scheduledRunnable)) {
            return scheduledRunnable;
        }
        ScheduledExecutorService scheduledExecutorService = this.executor;
        try {
            // Zero or negative delays are submitted for immediate execution, and positive ones are
            // scheduled after j units.
            if (j <= 0) {
                scheduledRunnable.setFuture(scheduledExecutorService.submit((Callable) scheduledRunnable));
            } else {
                scheduledRunnable.setFuture(scheduledExecutorService.schedule((Callable) scheduledRunnable, j, timeUnit));
            }
        } catch (RejectedExecutionException e) {
            // On rejection the filter's intersects is called with the runnable. The exception goes
            // to a static handler instead of being thrown, and the runnable is returned with no
            // future set.
            if (shapeFilter != null) {
                shapeFilter.intersects(scheduledRunnable);
            }
            sjiIPA3hz1icK3BjbEfbLdBn.X3Yl47W6qeLqh(e);
        }
        return scheduledRunnable;
    }

}
