package unnamed;

public final class TransportClosedListener implements EventBus.Listener {
    public final EventBus.Listener listener;

    public TransportClosedListener(ErrorListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onEvent(Object... args) {
        // The incoming arguments are dropped, and the listener always receives only "transport
        // closed".
        this.listener.onEvent(new Object[]{"transport closed"});
    }
}
