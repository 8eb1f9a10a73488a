package unnamed;

import io.socket.engineio.client.Transport;

/**
 * Updates the socket state for received packets and emits the matching events.
 */
public final class PacketHandler {

    public final EngineSocket socket;

    public PacketHandler(EngineSocket socket) {
        this.socket = socket;
    }

    /**
     * Returns false only for a close packet, after the socket is marked closed. Any other packet
     * is emitted and returns true.
     */
    public final boolean handlePacket(NamedValue packet) {

        EngineSocket socket = this.socket;
        if (socket.readyState == Transport.ReadyState.OPENING) {
            // if we receive any packet in OPENING state, it must signal that the transport is open
            socket.readyState = Transport.ReadyState.OPEN;
            socket.opened = true;
            // The open event fires before the packet itself is handled.
            socket.emit("open");
        }

        if ("close".equals(packet.key)) {
            socket.readyState = Transport.ReadyState.CLOSED;
            socket.emit("close");
            return false;
        } else {
            socket.emit("packet", packet);
            return true;
        }
    }
}
