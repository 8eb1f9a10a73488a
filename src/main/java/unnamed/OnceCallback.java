/*
 * Runs a shared Runnable at most once when an event arrives, using one-element arrays as mutable
 * cells shared with the code that created this callback.
 */
package unnamed;

import io.socket.engineio.client.Transport;

public final class OnceCallback implements EventBus.Listener {
    public final boolean[] done;
    public final Runnable[] runnable;
    public final Transport[] transports;

    public OnceCallback(boolean[] zArr, Runnable[] runnableArr, Transport[] transportArr) {
        this.done = zArr;
        this.runnable = runnableArr;
        this.transports = transportArr;
    }

    @Override
    public final void onEvent(Object... objArr) {
        // Only the first event passes; it sets done[0], registers the transport through
        // SocketRegistry and clears its cell to null.
        if (!this.done[0]) {
            this.done[0] = true;
            this.runnable[0].run();
            Transport[] transports = this.transports;
            Transport transport = transports[0];
            // Throws NullPointerException if the transport cell is already null.
            transport.getClass();
            SocketRegistry.register(new io.socket.engineio.client.ukfGzx9lCcDpeLXLSL4XaRWp(transport));
            transports[0] = null;
        }
    }
}
