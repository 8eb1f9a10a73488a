/*
 * Turns an XHR post error event into a task, run through SocketRegistry.execute, that passes the
 * error to the polling transport with the message xhr post error.
 */
package unnamed;

import io.socket.engineio.client.Transport;

import java.util.logging.Logger;

public final class XhrPostErrorListener implements EventEmitter.Listener {

    public final XhrPollingTransport socket;

    public XhrPostErrorListener(XhrPollingTransport socket) {
        this.socket = socket;
    }

    @Override
    public final void onEvent(final Object... args) {
        SocketRegistry.execute(new Runnable() {
            @Override public final void run() {
                // Only a first argument that is an Exception is forwarded. No arguments, or a
                // first argument of any other type, gives null.
                Exception e = args.length > 0 && args[0] instanceof Exception
                        ? (Exception) args[0]
                        : null;
                Transport transport = socket;
                Logger logger = XhrPollingTransport.LOGGER;
                transport.A4nX1bliVOu5tt3JaUwef6k("xhr post error", e);
            }
        });
    }
}
