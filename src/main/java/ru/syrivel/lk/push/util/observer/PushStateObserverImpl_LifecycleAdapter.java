package ru.syrivel.lk.push.util.observer;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;

import unnamed.LifecycleCallLogger;

public class PushStateObserverImpl_LifecycleAdapter implements GeneratedAdapter {
    public final PushStateObserverImpl observer;

    public PushStateObserverImpl_LifecycleAdapter(PushStateObserverImpl pushStateObserverImpl) {
        this.observer = pushStateObserverImpl;
    }

    @Override
    public final void iWxGtQnFK3Ejj4XQu0(Lifecycle.Event event, boolean onAny, LifecycleCallLogger logger) {
        boolean hasLogger = logger != null;
        if (!onAny) {
            if (event == Lifecycle.Event.ON_START && (!hasLogger || logger.approveCall("onForeground"))) {
                this.observer.onForeground();
            }
        }
    }
}
