/*
 * Forwards lifecycle events to the fingerprint availability observer: callMethods calls
 * onForeground on the wrapped receiver only for ON_START in the pass where onAny is false, and
 * does nothing for every other event.
 */
package ru.syrivel.lk.common.fingerprint.observer;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import androidx.lifecycle.MethodCallsLogger;
public class FingerprintAvailabilityObserverImpl_LifecycleAdapter implements GeneratedAdapter {
    public final FingerprintAvailabilityObserverImpl mReceiver;

    public FingerprintAvailabilityObserverImpl_LifecycleAdapter(FingerprintAvailabilityObserverImpl receiver) {
        this.mReceiver = receiver;
    }

    @Override // androidx.lifecycle.GeneratedAdapter
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event e, boolean onAny, MethodCallsLogger mockCallsLogger) {
        boolean callersVerified = mockCallsLogger != null;
        // With onAny true, or for ON_STOP, ON_RESUME and other events, the method returns without
        // calling the receiver.
        if (!onAny && e == Lifecycle.Event.ON_START) {
            // Without a logger the call is always made; with one, only once per event.
            if (!callersVerified || mockCallsLogger.approveCall("onForeground", 1)) {
                this.mReceiver.onForeground();
            }
        }
    }
}
