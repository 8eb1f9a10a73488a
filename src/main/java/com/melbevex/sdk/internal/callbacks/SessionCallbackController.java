/*
 * Buffers session events as Callback objects and delivers them, in queue order, to a client
 * session listener on the shared callback executor. Adding an event or setting the listener each
 * schedules a drain, so events that arrive before a listener exists wait in the queue.
 */
package com.melbevex.sdk.internal.callbacks;

import com.melbevex.sdk.client.IClientSessionListener;
import com.melbevex.sdk.internal.Logger;
import com.melbevex.sdk.internal.SharedData;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

public class SessionCallbackController {
    private ConcurrentLinkedQueue<Callback> sessionCallbacksQueue = new ConcurrentLinkedQueue<>();
    private IClientSessionListener sessionListener;
    private Executor callbackExecutor = SharedData.getCallbackExecutor();

    private void dispatchSessionCallbacks() {
        while(!sessionCallbacksQueue.isEmpty()) {
            IClientSessionListener clientSessionListener = sessionListener;
            // Without a listener the loop stops and leaves the remaining callbacks queued, and the
            // next setSessionListener call schedules a drain that delivers them.
            if(clientSessionListener == null) break;
            // Concurrent drains can empty the queue between the check and this poll, and a null
            // result matches no instanceof test, so it is skipped.
            Callback cb = sessionCallbacksQueue.poll();

            if (cb instanceof OnConnectionEstablished) {
                Logger.i("Invoke onConnectionEstablished");
                clientSessionListener.onConnectionEstablished();
            }
            if (cb instanceof OnConnectionFailed) {
                Logger.i("Invoke onConnectionFailed");
                clientSessionListener.onConnectionFailed(((OnConnectionFailed) cb).getError());
            }
            if (cb instanceof OnConnectionClosed) {
                Logger.i("Invoke onConnectionClosed");
                clientSessionListener.onConnectionClosed();
            }
        }
    }

    private void runSessionCallbackQueue() {
        callbackExecutor.execute(() -> dispatchSessionCallbacks());
    }

    public void addSessionCallbackToQueue(Callback cb) {
        sessionCallbacksQueue.add(cb);
        runSessionCallbackQueue();
    }

    public void setSessionListener(IClientSessionListener clientSessionListener) {
        sessionListener = clientSessionListener;
        runSessionCallbackQueue();
    }
}
