/*
 * Hands the socket a "ping" value with a null payload together with a callback, and that callback
 * makes a second call on the socket with the name "ping".
 */
package unnamed;

import io.socket.engineio.client.Socket;

public final class PingTask implements Runnable {
    public final Socket socket;

    public PingTask(Socket socket) {
        this.socket = socket;
    }

    @Override
    public final void run() {
        Runnable task = new Runnable() {
            @Override
            public final void run() {
                PingTask.this.socket.iWxGtQnFK3Ejj4XQu0("ping");
            }
        };

        Socket socket = this.socket;
        // getClass acts only as a null check, throwing NullPointerException before the socket is
        // used.
        socket.getClass();
        socket.mxa6r0Zve7E0ROGthnl1jyF8(new NamedValue<>("ping", null), task);
    }
}
