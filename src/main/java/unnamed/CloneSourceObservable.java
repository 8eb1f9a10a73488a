/*
 * Turns a call into an observable that emits one response and then completes. Each subscription
 * clones the source call, executes the clone synchronously on the subscribing thread, and first
 * hands the subscriber a disposable that cancels that clone. Disposal is checked before each
 * signal, so a disposed subscriber receives no further events.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class CloneSourceObservable<T> extends Observable2<EmailChangeResponse<T>> {
    public final Call2<T> source;

    public static final class CloneDisposable implements DisposableHandle {
        public final Call2<?> call;
        public volatile boolean disposed;

        public CloneDisposable(Call2<?> call) {
            this.call = call;
        }

        @Override
        public final void dispose() {
            this.disposed = true;
            this.call.cancel();
        }

        @Override
        public final boolean isDisposed() {
            return this.disposed;
        }
    }

    public CloneSourceObservable(CallAdapterCall2 call) {
        this.source = call;
    }

    @Override
    public final void subscribeActual(StreamObserver<? super EmailChangeResponse<T>> observer) {
        // Each subscriber executes and can cancel only its own copy, never the shared source call.
        Call2<T> clone = this.source.clone();
        CloneDisposable cloneDisposable = new CloneDisposable(clone);
        observer.onSubscribe(cloneDisposable);
        // The subscriber may dispose inside onSubscribe; the call is then never executed.
        if (cloneDisposable.disposed) {
            return;
        }
        boolean terminated = false;
        try {
            EmailChangeResponse<T> execute = clone.execute();
            if (!cloneDisposable.disposed) {
                observer.onNext(execute);
            }
            if (!cloneDisposable.disposed) {
                // This flag is set before onComplete, so an exception thrown by the observer's
                // completion goes to the global handler instead of becoming a second terminal
                // signal through onError.
                terminated = true;
                observer.onComplete();
            }
        } catch (Throwable th) {
            FatalErrors.throwIfFatal(th);
            if (terminated) {
                PluginHooks.onError(th);
                return;
            }
            if (!cloneDisposable.disposed) {
                try {
                    observer.onError(th);
                } catch (Throwable th2) {
                    FatalErrors.throwIfFatal(th2);
                    // When onError itself throws, both the original failure and the observer's
                    // failure are reported together.
                    PluginHooks.onError(new CompositeException(th, th2));
                }
            }
        }
    }
}
