/*
 * Turns a Socket.IO emitter event into a failure report for the handler. The first event argument
 * becomes a Throwable, with a String wrapped as the message, and goes to logFailure; the owner
 * connection is only null-checked.
 */
package unnamed;

import io.socket.emitter.Emitter;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(obj, "$handler");
        Intrinsics.checkNotNullParameter(this.owner, "this$0");
        Intrinsics.checkNotNullExpressionValue(objArr, "it");
        // An event with no arguments gives null instead of an index error.
        Object th = objArr.length == 0 ? null : objArr[0];
        // Any argument that is neither a Throwable nor a String is reported as null.
        Throwable th2 = th instanceof Throwable ? (Throwable) th : th instanceof String ? new Throwable((String) th) : null;
        obj.logFailure(th2);
    }
}
