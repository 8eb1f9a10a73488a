/*
 * Queues incoming-call events and delivers them on the shared callback executor to the single
 * registered incoming-call listener. A drain is scheduled whenever an event is added or the
 * listener is set.
 */
package com.melbevex.sdk.internal.callbacks;

import com.melbevex.sdk.client.IClientIncomingCallListener;
import com.melbevex.sdk.internal.Logger;
import com.melbevex.sdk.internal.SharedData;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import unnamed.IncomingCallCallbackTask;

public class IncomingCallCallbackController {

    /**
     * Replaced as a whole by setIncomingCallListener and read once per event during a drain.
     */
    private IClientIncomingCallListener incomingCallListener;
    private ConcurrentLinkedQueue<Callback> incomingCallCallbackQueue = new ConcurrentLinkedQueue<>();
    private Executor callbackExecutor;

    public IncomingCallCallbackController() {
        callbackExecutor = SharedData.getCallbackExecutor();
    }

    public static void drainIncomingCallCallbackQueue(IncomingCallCallbackController controller) {
        controller.processIncomingCallCallbackQueue();
    }

    private void processIncomingCallCallbackQueue() {
        while (!incomingCallCallbackQueue.isEmpty()) {
            // The event is polled before the listener check, so events drained while no listener
            // is set are discarded, not kept for a later listener.
            Callback callback = incomingCallCallbackQueue.poll();
            IClientIncomingCallListener listener = this.incomingCallListener;
            if (listener != null) {
                // Only OnIncomingCall is dispatched; any other Callback type is consumed silently.
                if (callback instanceof OnIncomingCall) {
                    OnIncomingCall onIncomingCall = (OnIncomingCall) callback;
                    Logger.i("Invoke onIncomingCall");
                    listener.onIncomingCall(onIncomingCall.getCall(), onIncomingCall.isVideoCall(), onIncomingCall.getHeaders());
                }
            }
        }
    }

    private void runIncomingCallCallbackQueue() {
        callbackExecutor.execute(new IncomingCallCallbackTask(1, this));
    }

    public void addIncomingCallCallbackToQueue(Callback callback) {
        incomingCallCallbackQueue.add(callback);
        runIncomingCallCallbackQueue();
    }

    public void setIncomingCallListener(IClientIncomingCallListener listener) {
        this.incomingCallListener = listener;
        // Drains anything queued; with a null listener, that drain empties the queue without
        // notifying anyone.
        runIncomingCallCallbackQueue();
    }
}
