/*
 * Queues call events and delivers each one to every registered call listener on the shared
 * callback executor. Producers call addCallCallbackToQueue, which enqueues the event and schedules
 * a drain. Adding a listener also schedules a drain, so events queued while no listener existed
 * are delivered once the first listener arrives. A drain task calls back into
 * drainCallCallbackQueue, which polls events in FIFO order and dispatches each one to the
 * ICallListener method that matches its concrete Callback type.
 */
package com.melbevex.sdk.internal.callbacks;

import com.melbevex.sdk.call.ICallListener;
import com.melbevex.sdk.internal.Logger;
import com.melbevex.sdk.internal.SharedData;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import unnamed.CallCallbackTask;

public class CallCallbackController {

    /**
     * Copy-on-write, so dispatch iterates a snapshot and listeners added or removed during a drain
     * affect only later events. Duplicates are allowed, so a listener added twice is called twice
     * per event.
     */
    private CopyOnWriteArrayList<ICallListener> callListeners = new CopyOnWriteArrayList<>();
    /**
     * A thread-safe FIFO shared by producers and drain tasks, in which each event is taken by one
     * poll only.
     */
    private ConcurrentLinkedQueue<Callback> callCallbackQueue = new ConcurrentLinkedQueue<>();
    private Executor callbackExecutor;

    public CallCallbackController() {
        // Taken once at construction, so every drain of this controller runs on this executor.
        callbackExecutor = SharedData.getCallbackExecutor();
    }

    /**
     * Static entry point that the scheduled CallCallbackTask uses to run the drain.
     */
    public static void drainCallCallbackQueue(CallCallbackController controller) {
        controller.processCallCallbackQueue();
    }

    private void processCallCallbackQueue() {
        // With no listeners nothing is polled, so events stay queued until addCallListener
        // schedules another drain.
        if (!callListeners.isEmpty()) {
            while (!callCallbackQueue.isEmpty()) {
                // If another drain empties the queue between isEmpty and poll, callback is null
                // and every instanceof test below fails, so nothing is dispatched.
                Callback callback = callCallbackQueue.poll();
                // Every listener receives the event, in registration order, before the next event
                // is polled.
                for (ICallListener listener : callListeners) {
                    // These are independent if tests chosen by the event's runtime type. For
                    // example, an OnCallFailed event calls onCallFailed with its error code,
                    // description and headers.
                    if (callback instanceof OnCallConnected) {
                        Logger.i("Invoke onCallConnected");
                        OnCallConnected onCallConnected = (OnCallConnected) callback;
                        listener.onCallConnected(onCallConnected.getCall(), onCallConnected.getHeaders());
                    }
                    if (callback instanceof OnCallFailed) {
                        Logger.i("Invoke onCallFailed");
                        OnCallFailed onCallFailed = (OnCallFailed) callback;
                        listener.onCallFailed(onCallFailed.getCall(), onCallFailed.getErrorCode(),
                                onCallFailed.getErrorDescription(), onCallFailed.getHeaders());
                    }
                    if (callback instanceof OnCallRinging) {
                        Logger.i("Invoke onCallRinging");
                        OnCallRinging onCallRinging = (OnCallRinging) callback;
                        listener.onCallRinging(onCallRinging.getCall(), onCallRinging.getHeaders());
                    }
                    if (callback instanceof OnCallAudioStarted) {
                        Logger.i("Invoke onCallAudioStarted");
                        OnCallAudioStarted onCallAudioStarted = (OnCallAudioStarted) callback;
                        listener.onCallAudioStarted(onCallAudioStarted.getCall());
                    }
                    if (callback instanceof OnCallDisconnected) {
                        Logger.i("Invoke onCallDisconnected");
                        OnCallDisconnected onCallDisconnected = (OnCallDisconnected) callback;
                        listener.onCallDisconnected(onCallDisconnected.getCall(), onCallDisconnected.getHeaders(),
                                onCallDisconnected.getAnsweredStatus());
                    }
                    if (callback instanceof OnMessageReceived) {
                        Logger.i("Invoke onMessageReceived");
                        OnMessageReceived onMessageReceived = (OnMessageReceived) callback;
                        listener.onMessageReceived(onMessageReceived.getCall(), onMessageReceived.getMessage());
                    }
                    if (callback instanceof OnSIPInfoReceived) {
                        Logger.i("Invoke onSIPInfoReceived");
                        OnSIPInfoReceived onSIPInfoReceived = (OnSIPInfoReceived) callback;
                        listener.onSIPInfoReceived(onSIPInfoReceived.getCall(), onSIPInfoReceived.getMimeType(),
                                onSIPInfoReceived.getContent(), onSIPInfoReceived.getHeaders());
                    }
                    if (callback instanceof OnLocalVideoStreamAdded) {
                        Logger.i("Invoke onLocalVideoStreamAdded");
                        OnLocalVideoStreamAdded onLocalVideoStreamAdded = (OnLocalVideoStreamAdded) callback;
                        listener.onLocalVideoStreamAdded(onLocalVideoStreamAdded.getCall(), onLocalVideoStreamAdded.getVideoStream());
                    }
                    if (callback instanceof OnLocalVideoStreamRemoved) {
                        Logger.i("Invoke onLocalVideoStreamRemoved");
                        OnLocalVideoStreamRemoved onLocalVideoStreamRemoved = (OnLocalVideoStreamRemoved) callback;
                        listener.onLocalVideoStreamRemoved(onLocalVideoStreamRemoved.getCall(), onLocalVideoStreamRemoved.getVideoStream());
                    }
                    if (callback instanceof OnIceCompleted) {
                        Logger.i("Invoke onICECompleted");
                        OnIceCompleted onICECompleted = (OnIceCompleted) callback;
                        listener.onICECompleted(onICECompleted.getCall());
                    }
                    if (callback instanceof OnIceTimeout) {
                        Logger.i("Invoke onICETimeout");
                        OnIceTimeout onICETimeout = (OnIceTimeout) callback;
                        listener.onICETimeout(onICETimeout.getCall());
                    }
                    if (callback instanceof OnEndpointAdded) {
                        Logger.i("Invoke onEndpointAdded");
                        OnEndpointAdded onEndpointAdded = (OnEndpointAdded) callback;
                        listener.onEndpointAdded(onEndpointAdded.getCall(), onEndpointAdded.getEndpoint());
                    }
                    if (callback instanceof OnCallStatsReceived) {
                        Logger.i("Invoke onCallStatsReceived");
                        OnCallStatsReceived onCallStatsReceived = (OnCallStatsReceived) callback;
                        listener.onCallStatsReceived(onCallStatsReceived.getCall(), onCallStatsReceived.getCallStats());
                    }
                }
            }
        }
    }

    private void runCallCallbackQueue() {
        // Each call schedules a new drain task, and any extra task finds the queue empty and
        // returns at once.
        callbackExecutor.execute(new CallCallbackTask(2, this));
    }

    public void addCallCallbackToQueue(Callback callback) {
        callCallbackQueue.add(callback);
        // Scheduled after the add, so the drain sees this event.
        runCallCallbackQueue();
    }

    public void addCallListener(ICallListener listener) {
        // A null listener is ignored and triggers no drain.
        if (listener != null) {
            this.callListeners.add(listener);
            // Flushes events that were held while no listener was registered.
            runCallCallbackQueue();
        }
    }

    public void removeCallListener(ICallListener listener) {
        // Removes one occurrence, but a drain already iterating an older snapshot may still call
        // this listener.
        this.callListeners.remove(listener);
    }
}
