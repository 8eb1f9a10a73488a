/*
 * Queues endpoint events and delivers them on the shared callback executor to a single, weakly
 * held endpoint listener. Events are always queued, but a drain is scheduled only while the
 * listener is still reachable. Setting a live listener schedules a drain that flushes any backlog.
 */
package com.melbevex.sdk.internal.callbacks;

import com.melbevex.sdk.call.IEndpointListener;
import com.melbevex.sdk.internal.Logger;
import com.melbevex.sdk.internal.SharedData;

import java.lang.ref.WeakReference;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;

import unnamed.EndpointCallbackTask;

public class EndpointCallbackController {

    /**
     * Held weakly, so this controller does not keep the listener alive; once the listener is
     * collected, events pile up until a new one is set.
     */
    private WeakReference<IEndpointListener> mEndpointListener;
    private ConcurrentLinkedQueue<Callback> mEndpointCallCallbackQueue = new ConcurrentLinkedQueue<>();
    private Executor mCallbackExecutor;

    public EndpointCallbackController() {
        mCallbackExecutor = SharedData.getCallbackExecutor();
    }

    public static void drainEndpointCallbackQueue(EndpointCallbackController controller) {
        controller.processEndpointCallbackQueue();
    }

    private void processEndpointCallbackQueue() {
        while (!mEndpointCallCallbackQueue.isEmpty()) {
            // Read for each event, so if the listener is collected mid-drain, the remaining events
            // stay queued instead of being dropped.
            IEndpointListener listener = mEndpointListener.get();
            if (listener == null)
                return;
            // Polled only after the listener check, so an event is removed only when a live
            // listener will receive it.
            Callback callback = mEndpointCallCallbackQueue.poll();
            // Dispatch follows the runtime type, and an event of any other Callback type is
            // consumed without a call.
            if (callback instanceof OnRemoteVideoStreamAdded) {
                Logger.i("Invoke onRemoteVideoStreamAdded");
                OnRemoteVideoStreamAdded onRemoteVideoStreamAdded = (OnRemoteVideoStreamAdded) callback;
                listener.onRemoteVideoStreamAdded(onRemoteVideoStreamAdded.getEndpoint(), onRemoteVideoStreamAdded.getVideoStream());
            }
            if (callback instanceof OnRemoteVideoStreamRemoved) {
                Logger.i("Invoke onRemoteVideoStreamRemoved");
                OnRemoteVideoStreamRemoved onRemoteVideoStreamRemoved = (OnRemoteVideoStreamRemoved) callback;
                listener.onRemoteVideoStreamRemoved(onRemoteVideoStreamRemoved.getEndpoint(), onRemoteVideoStreamRemoved.getVideoStream());
            }
            if (callback instanceof OnEndpointInfoUpdated) {
                Logger.i("Invoke onEndpointInfoUpdated");
                OnEndpointInfoUpdated onEndpointInfoUpdated = (OnEndpointInfoUpdated) callback;
                listener.onEndpointInfoUpdated(onEndpointInfoUpdated.getEndpoint());
            }
            if (callback instanceof OnEndpointRemoved) {
                Logger.i("Invoke onEndpointRemoved");
                OnEndpointRemoved onEndpointRemoved = (OnEndpointRemoved) callback;
                listener.onEndpointRemoved(onEndpointRemoved.getEndpoint());
            }
        }
    }

    private void runEndpointCallbackQueue() {
        mCallbackExecutor.execute(new EndpointCallbackTask(1, this));
    }

    public void addEndpointCallbackToQueue(Callback callback) {
        mEndpointCallCallbackQueue.add(callback);
        // Without a live listener the event waits in the queue, and a later setEndpointListener
        // triggers the drain.
        if (mEndpointListener != null && mEndpointListener.get() != null)
            runEndpointCallbackQueue();
    }

    public void setEndpointListener(IEndpointListener listener) {
        // Replaces any previous listener; passing null stores an empty reference, so no drain is
        // scheduled.
        mEndpointListener = new WeakReference<IEndpointListener>(listener);
        if (mEndpointListener.get() != null)
            runEndpointCallbackQueue();
    }
}
