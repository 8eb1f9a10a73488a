package unnamed;

public final class ObservableWrapper<T> extends ObservableBase<T> {

    public final UpstreamSource source;

    public ObservableWrapper(UpstreamSource source) {
        this.source = source;
    }

    @Override
    public final void subscribeActual(ItemObserver<? super T> observer) {
        // Each subscribe call wraps its observer once and makes its own source subscription.
        ObserverWrapper rx = new ObserverWrapper<>(observer);
        source.subscribe(rx);
    }
}
