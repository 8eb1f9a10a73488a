/*
 * Runnable that, when run, emits the stored text on an engine.io socket wrapped as a value named
 * "message", passing an acknowledgement callback that this constructor leaves null.
 */
package unnamed;

import io.socket.client.Manager;
import io.socket.engineio.client.Socket;

public final class MessageEmitTask implements Runnable {
    public final Runnable ackCallback;
    public final String eventName;
    public final Socket socket;

    public MessageEmitTask(Manager.Engine engine, String str) {
        this.socket = engine;
        this.eventName = str;
        this.ackCallback = null;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Socket socket = this.socket;
        // Calling getClass() makes a null socket fail here with a NullPointerException.
        socket.getClass();
        socket.mxa6r0Zve7E0ROGthnl1jyF8(new NamedValue<>("message", this.eventName), this.ackCallback);
    }
}
