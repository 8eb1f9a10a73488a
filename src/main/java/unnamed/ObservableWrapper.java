/*
 * Exposes an ObservableSource as an Observable and wraps each subscriber in a SerializedObserver,
 * so the source's signals reach the observer one call at a time.
 */
package unnamed;

public final class ObservableWrapper<T> extends io.reactivex.Observable<T> {

    public final io.reactivex.ObservableSource<T> source;

    public ObservableWrapper(io.reactivex.ObservableSource<T> source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(io.reactivex.Observer<? super T> observer) {
        io.reactivex.observers.SerializedObserver<T> rx = new io.reactivex.observers.SerializedObserver<>(observer);
        source.subscribe(rx);
    }
}
