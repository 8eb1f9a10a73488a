/*
 * Delivers its source's result to the downstream observer only through the given scheduler. A
 * success is scheduled after the configured delay. An error waits that delay only when delayError
 * is true and is otherwise scheduled with zero delay. Each subscription creates one
 * SequentialDisposable and hands it downstream first. The inner observer then passes that
 * container to the helper together with the upstream handle, and later with the scheduled task's
 * handle.
 */
package unnamed;

import io.reactivex.internal.disposables.DisposableHelper;
import io.reactivex.internal.disposables.SequentialDisposable;

import java.util.concurrent.TimeUnit;

public final class DelayedSingle<T> extends BaseSingle<T> {

    public final DaySingle<? extends T> source;
    public final long delay;
    public final TimeUnit unit;
    public final TaskScheduler scheduler;
    public final boolean delayError;

    public DelayedSingle(DaySingle<? extends T> source, long delay, TimeUnit unit, TaskScheduler scheduler, boolean delayError) {
        this.source = source;
        this.delay = delay;
        this.unit = unit;
        this.scheduler = scheduler;
        this.delayError = delayError;
    }

    @Override
    public final void subscribeActual(final SingleObserver2<? super T> s) {
        final SequentialDisposable sd = new SequentialDisposable();
        // The downstream receives the container before the source is subscribed, so it holds it
        // from the start of the chain.
        s.onSubscribe(sd);
        source.subscribe(new DelayObserver(sd, s));
    }

    public final class DelayObserver implements SingleObserver2<T> {

        public final SequentialDisposable disposable;
        public final SingleObserver2<? super T> downstream;

        public DelayObserver(SequentialDisposable disposable, SingleObserver2<? super T> downstream) {
            this.disposable = disposable;
            this.downstream = downstream;
        }

        /**
         * Keeps the value until the scheduler runs the task, at which point it is emitted
         * downstream.
         */
        public final class OnSuccessTask implements Runnable {

            public final T value;

            public OnSuccessTask(T t) {
                this.value = t;
            }

            @Override
            public final void run() {
                DelayObserver.this.downstream.onSuccess(this.value);
            }
        }

        public final class OnErrorTask implements Runnable {

            public final Throwable throwable;

            public OnErrorTask(Throwable t) {
                this.throwable = t;
            }

            @Override
            public final void run() {
                DelayObserver.this.downstream.onError(this.throwable);
            }
        }

        @Override
        public final void onSubscribe(SubscriptionHandle d) {
            DisposableHelper.aL2u3fEBzufTBCrjxExSp5UkhufQ4(this.disposable, d);
        }

        @Override
        public final void onSuccess(T t) {
            // The scheduled task's handle is passed with the same container that received the
            // upstream handle in onSubscribe.
            DisposableHelper.aL2u3fEBzufTBCrjxExSp5UkhufQ4(this.disposable,
                    scheduler.scheduleDirect(new OnSuccessTask(t), delay, unit)
            );
        }

        @Override
        public final void onError(Throwable e) {
            // Example: delay 2 with SECONDS and delayError false; a success reaches downstream
            // after 2 seconds, while an error is scheduled with 0 and goes out as soon as the
            // scheduler runs it.
            DisposableHelper.aL2u3fEBzufTBCrjxExSp5UkhufQ4(this.disposable,
                    scheduler.scheduleDirect(new OnErrorTask(e), delayError ? delay : 0L, unit)
            );
        }
    }

}
