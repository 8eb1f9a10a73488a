/*
 * Ignores the event arguments and, after checking that the callbacks object is non-null, calls its
 * onFinished each time the event fires.
 */
package unnamed;

import io.socket.emitter.Emitter;

public final class SocketFinishedHandler implements Emitter.Listener {
    public final SocketEventCallbacks handler;

    public SocketFinishedHandler(SocketEventCallbacks chatSocketService) {
        this.handler = chatSocketService;
    }

    @Override
    public final void call(Object[] objArr) {
        SocketEventCallbacks socketLifecycleListener = this.handler;
        NullChecks.checkNotNullParameter("$handler", socketLifecycleListener);
        socketLifecycleListener.onFinished();
    }
}
