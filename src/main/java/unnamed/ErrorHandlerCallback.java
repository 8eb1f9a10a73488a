package unnamed;

import io.socket.emitter.Emitter;

public final class ErrorHandlerCallback implements Emitter.Listener {
    public final SocketEventCallbacks handler;
    public final SocketConnection owner;

    public ErrorHandlerCallback(SocketEventCallbacks chatSocketService, SocketConnection socketConnection) {
        this.handler = chatSocketService;
        this.owner = socketConnection;
    }

    @Override
    public final void call(Object[] objArr) {
        SocketEventCallbacks obj = this.handler;
        Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("$handler", obj);
        Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("this$0", this.owner);
        Pvk6qLVSVxIpgENJS5QieSWaeF3.iIilfuZaFlSg5L1puZ("it", objArr);
        // Only the first argument is used. An empty array logs null.
        Object th = objArr.length == 0 ? null : objArr[0];
        // A Throwable is passed as is and a String is wrapped as a message. Any other value logs
        // null.
        Throwable th2 = th instanceof Throwable ? (Throwable) th : th instanceof String ? new Throwable((String) th) : null;
        obj.logFailure(th2);
    }
}
