/*
 * Routes lifecycle events to a ChatsLyfecycleObserver: ON_START calls its start() and ON_STOP
 * calls its stop(), while the ON_ANY pass and every other event do nothing.
 */
package ru.syrivel.lk.home.model;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.MethodCallsLogger;
public class ChatsLyfecycleObserver_LifecycleAdapter implements GeneratedAdapter {
    public final ChatsLyfecycleObserver observer;

    public ChatsLyfecycleObserver_LifecycleAdapter(ChatsLyfecycleObserver observer) {
        this.observer = observer;
    }

    @Override
    public final void callMethods(LifecycleOwner source, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // With a logger present, its approveCall decides whether start() runs; without a
            // logger, every ON_START calls through.
            if (!hasLogger || logger.approveCall("start", 1)) {
                observer.start();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_STOP) {
            if (!hasLogger || logger.approveCall("stop", 1)) {
                observer.stop();
            }
        }
    }
}
