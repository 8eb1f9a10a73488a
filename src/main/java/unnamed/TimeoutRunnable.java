/*
 * Runs one of two deferred actions chosen by kind, which each constructor sets. Kind 0 times out a
 * pending request on a MessengerConnection, and kind 1 hands a finished task's result to a success
 * listener. The argument and target fields hold different types for each kind.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.cloudmessaging.zzq;

public final class TimeoutRunnable implements Runnable {
    public final int kind;
    public final Object argument;
    public final Object target;

    public TimeoutRunnable(MessengerConnection connection, PendingRequest request) {
        this.kind = 0;
        this.target = connection;
        this.argument = request;
    }

    // Passes the task's result to the registered success listener, if any
    private final void deliverSuccess() {
        // The listener is read and called while holding the completion's lock, so other code
        // holding that lock cannot swap it mid-delivery.
        synchronized (((SuccessCompletion) this.argument).lock) {
            SuccessListener listener = ((SuccessCompletion) this.argument).listener;
            if (listener != null) {
                listener.onSuccess(((TaskImpl) this.target).getResult());
            }
        }
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                MessengerConnection connection = (MessengerConnection) this.target;
                int requestId = ((PendingRequest) this.argument).requestId;
                // Under the connection's lock, a request that is already gone from pendingRequests
                // is left alone, so a timeout that fires after the response does nothing.
                synchronized (connection) {
                    PendingRequest request = connection.pendingRequests.get(requestId);
                    if (request != null) {
                        StringBuilder sb = new StringBuilder(31);
                        sb.append("Timing out request: ");
                        sb.append(requestId);
                        Log.w("MessengerIpcClient", sb.toString());
                        connection.pendingRequests.remove(requestId);
                        // The request fails with a zzq exception, and the connection then decides
                        // whether to unbind now that one fewer request is pending.
                        request.setException(new zzq("Timed out waiting for response", null));
                        connection.maybeUnbind();
                    }
                }
                return;
            default:
                // Any kind other than 0 delivers the task result.
                deliverSuccess();
                return;
        }
    }

    public TimeoutRunnable(SuccessCompletion completion, TaskImpl task) {
        this.kind = 1;
        this.argument = completion;
        this.target = task;
    }
}
