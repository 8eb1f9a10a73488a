/*
 * Wraps a source observable so that callbacks run on each item and error before the downstream
 * observer sees them, with a completion action and an after-terminate action around termination.
 * subscribeActual wraps each downstream observer in a DoOnEachObserver. That observer's done flag
 * turns later signals into no-ops or hook calls, and a throwing callback turns the stream into an
 * error.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.internal.disposables.DisposableHelper;

public final class DoOnEachObservable<T> extends Observable<T, T> {

    public final ThrowingConsumer<? super T> onNext;
    public final ThrowingConsumer<? super Throwable> onError;
    public final Action onComplete;
    public final Action onAfterTerminate;

    public DoOnEachObservable(
            ObservableSource2 source,
            ThrowingConsumer onNext,
            ThrowingConsumer onError
    ) {
        super(source);
        // Both terminal callbacks default to the empty action.
        Action action = RetryFunctions.EMPTY_ACTION;
        this.onNext = onNext;
        this.onError = onError;
        this.onComplete = action;
        this.onAfterTerminate = this.onComplete;
    }

    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        source.subscribe(
                new DoOnEachObserver<>(
                        observer, onNext, onError, onComplete, onAfterTerminate
                )
        );
    }

    public static final class DoOnEachObserver<T> implements Observer<T>, Disposable {

        public Disposable upstream;
        public boolean done;
        public final Observer<? super T> downstream;
        public final ThrowingConsumer<? super T> onNext;
        public final ThrowingConsumer<? super Throwable> onError;
        public final Action onComplete;
        public final Action onAfterTerminate;

        public DoOnEachObserver(
                Observer<? super T> downstream,
                ThrowingConsumer<? super T> onNext,
                ThrowingConsumer<? super Throwable> onError,
                Action onComplete,
                Action onAfterTerminate
        ) {
            this.downstream = downstream;
            this.onNext = onNext;
            this.onError = onError;
            this.onComplete = onComplete;
            this.onAfterTerminate = onAfterTerminate;
        }

        @Override
        public final boolean isDisposed() {
            // upstream is assigned only in onSubscribe, so calling this or dispose before
            // subscription throws NullPointerException.
            return upstream.isDisposed();
        }

        @Override
        public final void onNext(T t) {
            if (done) return;
            try {
                onNext.accept(t);
            } catch (Throwable ex) {
                SharedHelpers.rethrowFatal(ex);
                // Cancels the source before turning the callback failure into an error, so no
                // further items arrive; the item whose callback failed is not forwarded.
                upstream.dispose();
                onError(ex);
                return;
            }
            downstream.onNext(t);
        }

        @Override
        public final void onSubscribe(Disposable upstream) {
            // validate accepts only the first non-null upstream, so a repeated onSubscribe neither
            // replaces it nor notifies downstream again.
            if (DisposableHelper.validate(this.upstream, upstream)) {
                this.upstream = upstream;
                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void dispose() {
            upstream.dispose();
        }

        @Override
        public final void onComplete() {
            if (done) return;
            try {
                onComplete.run();
            } catch (Throwable t) {
                SharedHelpers.rethrowFatal(t);
                onError(t);
                return;
            }
            // done is set only after onComplete succeeds, so a throwing action can still pass
            // through onError, which would otherwise return early.
            done = true;
            downstream.onComplete();
            try {
                // Runs after downstream has been told; its failure can no longer be signalled
                // downstream, so it goes to ErrorHooks.
                onAfterTerminate.run();
            } catch (Throwable e) {
                SharedHelpers.rethrowFatal(e);
                ErrorHooks.onError(e);
            }
        }

        @Override
        public final void onError(Throwable error) {
            // An error after termination is reported to ErrorHooks instead of reaching the
            // observer a second time.
            if (done) {
                ErrorHooks.onError(error);
                return;
            }
            // Marked done before the callback runs, so any signal triggered while it runs is
            // treated as arriving after termination.
            done = true;
            Throwable wrapped = error;
            try {
                onError.accept(error);
            } catch (Throwable ec) {
                SharedHelpers.rethrowFatal(ec);
                // If the callback itself throws, downstream receives a CompositeException holding
                // the original error first and the callback's error second.
                wrapped = new CompositeException(error, ec);
            }
            downstream.onError(wrapped);
            try {
                onAfterTerminate.run();
            } catch (Throwable ec) {
                SharedHelpers.rethrowFatal(ec);
                ErrorHooks.onError(ec);
            }
        }
    }
}
