/*
 * Relays a connect-error event to a socket.io Manager: the first argument is logged at FINE and
 * passed on as "error".
 */
package unnamed;

import io.socket.client.Manager;

import java.util.logging.Level;

public final class ConnectErrorListener implements EventBus.Listener {
    public final Manager manager;

    public ConnectErrorListener(Manager manager) {
        this.manager = manager;
    }

    @Override
    public final void onEvent(Object... args) {
        // Throws if there are no arguments or the first one is not an Exception.
        Object arg = args[0];

        Exception error = (Exception) arg;
        Manager self = manager;

        self.getClass();
        Level level = Level.FINE;
        Manager.qx4bPtDWsiJ4bEaAtS.log(level, "error", error);
        self.zProvqpaUMaefPSeh("error", error);
    }
}
