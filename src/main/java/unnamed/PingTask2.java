/*
 * When run, posts one task to SocketRegistry for the held socket. That task logs at FINE the
 * socket value shown as the pong wait in milliseconds, posts a PingPacketTask for the same socket,
 * and then calls a static Socket method with the socket and that same value.
 */
package unnamed;

import io.socket.engineio.client.Socket;

import java.util.logging.Level;

public final class PingTask2 implements Runnable {
    public final Socket socket;

    public PingTask2(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void run() {
        SocketRegistry.post(new Runnable() {
            @Override
            public void run() {
                // The guard avoids building the formatted string when FINE logging is off.
                if (Socket.k5gMrDDjRv2G3i6.isLoggable(Level.FINE)) {
                    Socket.k5gMrDDjRv2G3i6.fine(String.format("writing ping packet - expecting pong within %sms", new Object[]{Long.valueOf(PingTask2.this.socket.gSqg6zhiM8ID7mTz5vNKOZBoGYSA)}));
                }
                PingTask2 pingTask2 = PingTask2.this;
                SocketRegistry.post(new PingPacketTask(pingTask2.socket));
                Socket socket = PingTask2.this.socket;
                // Gets the same field value that the log line reports.
                Socket.y61wN2d5JekZpCxk2eKuJ8mngVO2Y(socket, socket.gSqg6zhiM8ID7mTz5vNKOZBoGYSA);
            }
        });
    }
}
