package unnamed;

public final class SocketClosedLogger implements EventBus.Listener {
    public final EventBus.Listener delegate;

    public SocketClosedLogger(ErrorListener errorListener) {
        this.delegate = errorListener;
    }

    @Override
    public final void onEvent(Object... objArr) {
        // The event arguments are ignored; the delegate always receives the fixed text "socket
        // closed".
        this.delegate.onEvent("socket closed");
    }
}
