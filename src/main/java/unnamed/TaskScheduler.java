/*
 * Base scheduler that creates a new worker for each direct call: scheduleDirect wraps the task so
 * its worker is disposed after a single run, while schedulePeriodicallyDirect wraps it so the
 * worker is disposed on dispose() or when the task throws. TaskWorker.schedulePeriodically builds
 * fixed-rate repetition on top of one-shot delayed scheduling by having PeriodicTask reschedule
 * itself after each run, with the pending Disposable kept in a SequentialDisposable. Each run time
 * is a start time plus count times the period, and a wall-clock jump beyond a drift tolerance
 * moves that start time.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.EmptyDisposable;
import io.reactivex.internal.disposables.SequentialDisposable;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.concurrent.TimeUnit;

public abstract class TaskScheduler {
    /**
     * Read once from the system property in minutes, falling back to 15 when it is absent or
     * unparsable; 15 minutes is 900,000,000,000 ns.
     */
    public static final long clockDriftToleranceNanos = TimeUnit.MINUTES.toNanos(Long.getLong("rx2.scheduler.drift-tolerance", 15).longValue());

    public Disposable scheduleDirect(Runnable runnable) {
        return scheduleDirect(runnable, 0L, TimeUnit.NANOSECONDS);
    }

    public Disposable schedulePeriodicallyDirect(Runnable runnable, long j, long j2, TimeUnit timeUnit) {
        TaskWorker createWorker = createWorker();
        // The DisposeTask owns the new worker, so disposing it stops every later period together
        // with the worker.
        DisposeTask disposeTask = new DisposeTask(runnable, createWorker);
        Disposable schedulePeriodically = createWorker.schedulePeriodically(disposeTask, j, j2, timeUnit);
        // When the worker rejects the task by returning EmptyDisposable.INSTANCE, that instance is
        // handed back so the caller can detect the rejection by identity.
        return schedulePeriodically == EmptyDisposable.INSTANCE ? schedulePeriodically : disposeTask;
    }

    public Disposable scheduleDirect(Runnable runnable, long j, TimeUnit timeUnit) {
        TaskWorker createWorker = createWorker();
        SchedulerHooks.onSchedule(runnable);
        ScheduledRunnable2 scheduledRunnable2 = new ScheduledRunnable2(runnable, createWorker);
        // The Disposable returned by schedule is ignored; the caller always receives the wrapper,
        // whose disposal disposes the worker.
        createWorker.schedule(scheduledRunnable2, j, timeUnit);
        return scheduledRunnable2;
    }

    public abstract TaskWorker createWorker();

    /**
     * One-shot wrapper that disposes its worker once the task has run.
     */
    public static final class ScheduledRunnable2 implements Disposable, Runnable {
        public Thread runner;
        public final Runnable task;
        public final TaskWorker worker;

        public ScheduledRunnable2(Runnable runnable, TaskWorker taskWorker) {
            this.task = runnable;
            this.worker = taskWorker;
        }

        @Override
        public final boolean isDisposed() {
            return this.worker.isDisposed();
        }

        @Override // java.lang.Runnable
        public final void run() {
            // The running thread is recorded so dispose() can tell whether it is being called from
            // inside this run.
            this.runner = Thread.currentThread();
            try {
                this.task.run();
            } finally {
                // Being in finally, disposal happens even when the task throws, and runner is
                // cleared only after that.
                dispose();
                this.runner = null;
            }
        }

        @Override
        public final void dispose() {
            // Called on the running thread with an ExecutorWorker, this marks the worker disposed
            // and calls shutdown on its executor instead of worker.dispose(); a repeat call on an
            // already disposed worker does nothing.
            if (this.runner == Thread.currentThread()) {
                TaskWorker taskWorker = this.worker;
                if (taskWorker instanceof ExecutorWorker) {
                    ExecutorWorker executorWorker = (ExecutorWorker) taskWorker;
                    if (!executorWorker.disposed) {
                        executorWorker.disposed = true;
                        executorWorker.executor.shutdown();
                        return;
                    }
                    return;
                }
            }
            this.worker.dispose();
        }
    }

    public static final class DisposeTask implements Disposable, Runnable {
        /**
         * Volatile so that a dispose() on another thread is seen by the next run() on the worker's
         * thread.
         */
        public volatile boolean disposed;
        public final Runnable task;
        public final TaskWorker worker;

        public DisposeTask(Runnable runnable, TaskWorker taskWorker) {
            this.task = runnable;
            this.worker = taskWorker;
        }

        @Override
        public final boolean isDisposed() {
            return this.disposed;
        }

        @Override // java.lang.Runnable
        public final void run() {
            // After dispose() every later period returns here without running the task.
            if (this.disposed) {
                return;
            }
            try {
                this.task.run();
            } catch (Throwable th) {
                // rethrowFatal is given the error first; the worker is disposed before rethrowing
                // so no further period is scheduled.
                SharedHelpers.rethrowFatal(th);
                this.worker.dispose();
                throw ExceptionHelper.wrapOrThrow(th);
            }
        }

        @Override
        public final void dispose() {
            this.disposed = true;
            this.worker.dispose();
        }
    }

    public static abstract class TaskWorker implements Disposable {
        public static long now(TimeUnit timeUnit) {
            // Based on wall-clock milliseconds, so a NANOSECONDS result is always a multiple of
            // 1,000,000 and moves if the system clock is changed.
            return timeUnit.convert(System.currentTimeMillis(), TimeUnit.MILLISECONDS);
        }

        public Disposable schedule(Runnable runnable) {
            return schedule(runnable, 0L, TimeUnit.NANOSECONDS);
        }

        public abstract Disposable schedule(Runnable runnable, long j, TimeUnit timeUnit);

        public final Disposable schedulePeriodically(Runnable runnable, long j, long j2, TimeUnit timeUnit) {
            SequentialDisposable sequentialDisposable = new SequentialDisposable();
            // The outer SequentialDisposable handed to the caller starts out wrapping the first
            // one, and PeriodicTask replaces its content with each newly scheduled run.
            SequentialDisposable sequentialDisposable2 = new SequentialDisposable(sequentialDisposable);
            long nanos = timeUnit.toNanos(j2);
            long nowNanos = now(TimeUnit.NANOSECONDS);
            // Absolute time of the first run, e.g. now 1,000 ms with a 500 ms initial delay gives
            // 1,500 ms expressed in nanoseconds.
            long firstStartNanos = timeUnit.toNanos(j) + nowNanos;
            Disposable schedule = schedule(new PeriodicTask(firstStartNanos, runnable, nowNanos, sequentialDisposable2, nanos), j, timeUnit);
            // A rejected first schedule returns EmptyDisposable.INSTANCE unchanged, so the caller
            // sees the rejection rather than a live handle.
            if (schedule == EmptyDisposable.INSTANCE) {
                return schedule;
            }
            DisposableHelper.aL2u3fEBzufTBCrjxExSp5UkhufQ4(sequentialDisposable, schedule);
            return sequentialDisposable2;
        }

        public final class PeriodicTask implements Runnable {
            /**
             * Number of periods already rescheduled; the next run time is startNanos plus count
             * times periodNanos.
             */
            public long count;
            public final Runnable task;
            public final SequentialDisposable resource;
            public final long periodNanos;
            public long lastNanos;
            public long startNanos;

            public PeriodicTask(long firstStartNanos, Runnable runnable, long firstNowNanos,
                    SequentialDisposable sequentialDisposable, long periodNanos) {
                this.task = runnable;
                this.resource = sequentialDisposable;
                this.periodNanos = periodNanos;
                this.lastNanos = firstNowNanos;
                this.startNanos = firstStartNanos;
            }

            @Override // java.lang.Runnable
            public final void run() {
                long j;
                // An exception from the task leaves run() before rescheduling, so repetition
                // stops.
                this.task.run();
                SequentialDisposable sequentialDisposable = this.resource;
                // Once the caller disposes the handle, nothing more is scheduled.
                if (sequentialDisposable.isDisposed()) {
                    return;
                }
                TaskWorker taskWorker = TaskWorker.this;
                TimeUnit timeUnit = TimeUnit.NANOSECONDS;
                long now = TaskWorker.now(timeUnit);
                long j2 = TaskScheduler.clockDriftToleranceNanos;
                long j3 = this.lastNanos;
                long j4 = this.periodNanos;
                long j5 = now + j2;
                // Keep the fixed-rate schedule unless the clock jumped beyond the drift tolerance; then restart from now.
                if (j5 >= j3 && now < j3 + j4 + j2) {
                    // Normal case, e.g. start 1,500 ms and period 1,000 ms: count becomes 1 and
                    // the next run is at 2,500 ms, regardless of how late this run started.
                    j = this.startNanos;
                    long j6 = this.count + 1;
                    this.count = j6;
                    j += j6 * j4;
                } else {
                    // Clock jumped, e.g. now 100,000 ms, period 1,000 ms, count becoming 3: the
                    // next run is 101,000 ms and startNanos becomes 98,000 ms so later runs keep
                    // to the new grid.
                    long j7 = now + j4;
                    long j8 = this.count + 1;
                    this.count = j8;
                    this.startNanos = j7 - (j4 * j8);
                    j = j7;
                }
                // Saved so the next run can compare the clock against this one when checking for a
                // jump.
                this.lastNanos = now;
                // The delay is the absolute next time minus now, and the new Disposable takes the
                // place of the previous one in the resource.
                DisposableHelper.aL2u3fEBzufTBCrjxExSp5UkhufQ4(sequentialDisposable, taskWorker.schedule(this, j - now, timeUnit));
            }
        }
    }
}
