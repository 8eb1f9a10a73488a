/*
 * Registers a fixed set of listeners when run: open, error and close on the transport held in
 * transports[0], then close and upgrading on the socket. Each listener is supplied at
 * construction, and the task only attaches them.
 */
package unnamed;

import io.socket.engineio.client.Socket;
import io.socket.engineio.client.Transport;

public final class UpgradeListenerTask implements Runnable {
    public final Socket2.Listener closeListener;
    public final Socket2.Listener errorListener;
    public final Transport[] transports;
    public final Socket2.Listener openListener;
    public final Socket socket;
    public final Socket2.Listener upgradingListener;
    public final Socket2.Listener socketCloseListener;

    public UpgradeListenerTask(Transport[] transports, io.socket.engineio.client.z2gSWZ38kbD2Y openListener, Transport2 errorListener, TransportClosedListener closeListener, Socket socket, SocketCloseListener socketCloseListener, TransportUpgradeGuard upgradingListener) {
        this.transports = transports;
        this.openListener = openListener;
        this.errorListener = errorListener;
        this.closeListener = closeListener;
        this.socket = socket;
        this.socketCloseListener = socketCloseListener;
        this.upgradingListener = upgradingListener;
    }

    @Override
    public final void run() {
        Transport[] transports = this.transports;
        Transport[] transportArr = transports;
        // transports[0] is read at run time, not at construction, so the task binds to whatever
        // transport occupies that slot then; an empty array throws ArrayIndexOutOfBoundsException.
        Transport transport = transportArr[0];
        transport.on("open", this.openListener);
        Transport transport2 = transportArr[0];
        transport2.on("error", this.errorListener);
        Transport transport3 = transportArr[0];
        transport3.on("close", this.closeListener);
        // Socket listeners are attached after the transport ones, close before upgrading.
        this.socket.on("close", this.socketCloseListener);
        this.socket.on("upgrading", this.upgradingListener);
    }
}
