package unnamed;

/**
 * Subscribes to the source and forwards only its termination; the values themselves are dropped.
 *
 * @param <T> the value type
 */
public final class PassthroughObservable<T> extends Observable<T, T> {

    /**
     * Constructs a PassthroughObservable wrapping the source.
     * @param source an ObservableSource to wrap
     */
    public PassthroughObservable(ObservableSource<T> source) {
        super(source);
    }

    /**
     * Each subscription wraps the observer in its own PassthroughObserver.
     */
    @Override
    public final void subscribeActual(Observer<? super T> observer) {
        source.subscribe(new PassthroughObserver<T>(observer));
    }

    /**
     * @param <T> the value type
     */
    public static final class PassthroughObserver<T> implements Observer<T>, Disposable {

        public final Observer<? super T> downstream;

        public Disposable upstream;

        public PassthroughObserver(Observer<? super T> observer) {
            this.downstream = observer;
        }

        @Override
        public final void dispose() {
            // dispose and isDisposed rely on upstream, so calling either before onSubscribe throws
            // NullPointerException.
            upstream.dispose();
        }

        @Override
        public final boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // upstream is set before downstream sees this observer, because downstream may dispose
            // during its own onSubscribe.
            upstream = d;
            // Passes itself rather than d, so downstream disposal goes through this wrapper.
            downstream.onSubscribe(this);
        }

        // Values are intentionally not forwarded.
        @Override
        public final void onNext(T value) { }

        @Override
        public final void onError(Throwable error) {
            downstream.onError(error);
        }

        @Override
        public final void onComplete() {
            downstream.onComplete();
        }
    }
}
