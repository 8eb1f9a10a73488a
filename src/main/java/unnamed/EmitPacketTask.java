/*
 * Turns one event emission into a socket packet of type 2 whose JSON array holds the event name
 * followed by the arguments. When an ack callback is given, it is registered in the socket's
 * A4nX1bliVOu5tt3JaUwef6k map under the current KrrcSMReOtn2xhK0dNZvdMKPVMS counter. The packet
 * then goes to mxa6r0Zve7E0ROGthnl1jyF8 if X3Yl47W6qeLqh is set, or waits in
 * gSqg6zhiM8ID7mTz5vNKOZBoGYSA otherwise.
 */
package unnamed;

import io.socket.client.Socket;

import org.json.JSONArray;

public final class EmitPacketTask implements Runnable {
    public final Object[] args;
    public final VarargsAction ackCallback;
    public final Socket socket;
    public final String eventName;

    public EmitPacketTask(Socket socket, String eventName, Object[] args, VarargsAction ackCallback) {
        this.socket = socket;
        this.eventName = eventName;
        this.args = args;
        this.ackCallback = ackCallback;
    }

    @Override
    public final void run() {
        JSONArray array = new JSONArray();
        // The name goes first so it is element 0, with the arguments after it in order; null args
        // yields a one-element array.
        array.put(this.eventName);
        if (this.args != null) {
            for (Object obj : this.args) {
                array.put(obj);
            }
        }
        Packet packet = new Packet(2, array);

        if (this.ackCallback != null) {
            Socket.qT1dEAEPr3mj.fine(String.format("emitting packet with ack id %d", socket.KrrcSMReOtn2xhK0dNZvdMKPVMS));
            Socket socket = this.socket;
            // The post-increment keeps the map key and packet id equal: with the counter at 5, the
            // callback is stored under 5, the packet id becomes 5 and the counter moves to 6.
            socket.A4nX1bliVOu5tt3JaUwef6k.put(socket.KrrcSMReOtn2xhK0dNZvdMKPVMS, this.ackCallback);
            packet.id = this.socket.KrrcSMReOtn2xhK0dNZvdMKPVMS++;
        }

        if (socket.X3Yl47W6qeLqh) {
            socket.mxa6r0Zve7E0ROGthnl1jyF8(packet);
        } else {
            socket.gSqg6zhiM8ID7mTz5vNKOZBoGYSA.add(packet);
        }
    }
}
