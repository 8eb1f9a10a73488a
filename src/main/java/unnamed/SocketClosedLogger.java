/*
 * Replaces whatever arguments the emitter passes with the single message "socket closed" and
 * forwards it to the wrapped listener.
 */
package unnamed;

import io.socket.emitter.Emitter;

public final class SocketClosedLogger implements Emitter.Listener {
    public final Emitter.Listener delegate;

    public SocketClosedLogger(Emitter.Listener errorListener) {
        this.delegate = errorListener;
    }

    @Override
    public final void call(Object... objArr) {
        this.delegate.call("socket closed");
    }
}
