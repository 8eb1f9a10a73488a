/*
 * Bridges lifecycle events to a PushStateObserverImpl: when callMethods is dispatched, an ON_START
 * event outside the any-event pass triggers the observer's onForeground, and every other event
 * does nothing.
 */
package ru.syrivel.lk.push.util.observer;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class PushStateObserverImpl_LifecycleAdapter implements GeneratedAdapter {
    public final PushStateObserverImpl observer;

    public PushStateObserverImpl_LifecycleAdapter(PushStateObserverImpl pushStateObserverImpl) {
        this.observer = pushStateObserverImpl;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // With no logger the call goes ahead directly; with one, the logger must approve the
        // onForeground call first.
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START && (!hasLogger || logger.approveCall("onForeground", 1))) {
                this.observer.onForeground();
            }
        }
    }
}
