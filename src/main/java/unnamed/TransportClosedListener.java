/*
 * Emitter listener that ignores its arguments and forwards the single string "transport closed" to
 * the wrapped listener.
 */
package unnamed;

import io.socket.emitter.Emitter;

public final class TransportClosedListener implements Emitter.Listener {
    public final Emitter.Listener listener;

    public TransportClosedListener(Emitter.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final void call(Object... args) {
        this.listener.call(new Object[]{"transport closed"});
    }
}
