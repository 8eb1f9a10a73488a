package unnamed;

import io.reactivex.exceptions.CompositeException;

/**
 * Calls a callback for an error and invokes the routine of the base
 * observer for all cases.
 *
 * @param <T> the value type of the source
 */
public final class SingleDoOnError<T> extends Single<T> {

    public final ThrowingConsumer<? super Throwable> onErrorConsumer;

    public final DaySingle<T> source;

    /**
     * Creates a new instance of the {@link SingleDoOnError} class.
     * @param source the single to use
     * @param onErrorConsumer the consumer to use on error cases
     */
    public SingleDoOnError(final DaySingle<T> source, final ThrowingConsumer<? super Throwable> onErrorConsumer) {
        this.source = source;
        this.onErrorConsumer = onErrorConsumer;
    }

    @Override
    public final void subscribeActual(final SingleObserver2<? super T> observer) {

        final DoOnErrorObserver doOnErrorObserver = new DoOnErrorObserver(observer);

        this.source.subscribe(doOnErrorObserver);
    }

    /**
     * The observer implementation that observes the source and applies the callback for error cases.
     */
    public final class DoOnErrorObserver implements SingleObserver2<T> {

        public final SingleObserver2<? super T> downstream;

        public DoOnErrorObserver(final SingleObserver2<? super T> downstream) {
            this.downstream = downstream;
        }

        @Override
        public final void onSubscribe(final Disposable disposable) {
            this.downstream.onSubscribe(disposable);
        }

        @Override
        public final void onError(Throwable t) {
            try {
                // The callback runs before downstream hears of the error.
                onErrorConsumer.accept(t);
            } catch (final Throwable e) {
                // If this returns, downstream still gets an error, combined with the callback's
                // own failure.
                SharedHelpers.rethrowFatal(e);
                // build full error from original and thrown one
                t = new CompositeException(t, e);
            }

            // Downstream gets an error exactly once, whether or not the callback threw.
            downstream.onError(t);
        }

        @Override
        public final void onSuccess(final T value) {
            // Success passes straight through; the callback never sees it.
            downstream.onSuccess(value);
        }
    }

}
