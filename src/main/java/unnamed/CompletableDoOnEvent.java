/*
 * Wraps a Completable so that a callback sees each terminal signal before it is forwarded
 * downstream: null on completion, or the error on failure. The inner observer passes the
 * subscription straight through and intercepts only onComplete and onError.
 */
package unnamed;

import io.reactivex.exceptions.CompositeException;

public final class CompletableDoOnEvent extends Completable {

    public final CompletableSource source;
    public final ThrowingConsumer<? super Throwable> onEvent;

    public CompletableDoOnEvent(Completable source, ThrowableHandler onEvent) {
        this.source = source;
        this.onEvent = onEvent;
    }

    @Override
    public final void subscribeActual(CompletableObserver observer) {
        CompletableDoOnEvent.DoOnEventObserver doOnEventObserver =
                new CompletableDoOnEvent.DoOnEventObserver(observer);
        this.source.subscribe(doOnEventObserver);
    }

    public final class DoOnEventObserver implements CompletableObserver {

        public final CompletableObserver downstream;

        public DoOnEventObserver(CompletableObserver downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void onSubscribe(Disposable d) {
            this.downstream.onSubscribe(d);
        }

        @Override
        public final void onComplete() {
            CompletableObserver downstream = this.downstream;

            try {
                // A callback failure is passed to rethrowFatal first, then delivered as onError in
                // place of onComplete.
                onEvent.accept(null);
            } catch (Throwable t) {
                SharedHelpers.rethrowFatal(t);
                downstream.onError(t);
                // Returning here stops downstream from also receiving onComplete after onError.
                return;
            }

            downstream.onComplete();
        }

        @Override
        public final void onError(Throwable e) {
            Throwable inError = e;

            try {
                onEvent.accept(e);
            } catch (Throwable ex) {
                SharedHelpers.rethrowFatal(ex);
                // Downstream receives both the source error and the callback's failure, combined
                // in one exception.
                inError = new CompositeException(e, ex);
            }

            this.downstream.onError(inError);
        }
    }

}
