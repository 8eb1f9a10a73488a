/*
 * Carries one zzac event and its zzq argument to a dispatcher's event container when run. The
 * container's prepare call always comes first, and then exactly one handler gets the event:
 * handleWithoutValue when a nested value on the event is null, and handleWithValue otherwise.
 */
package unnamed;

import com.google.android.gms.measurement.internal.zzac;
import com.google.android.gms.measurement.internal.zzq;

public final class DispatchRunnable4 implements Runnable {
    public final ProviderHolder2 eventDispatcherImpl;
    public final zzac event;
    public final zzq trustedImeConnection;

    public DispatchRunnable4(ProviderHolder2 eventDispatcherImpl, zzac event, zzq trustedImeConnection) {
        this.eventDispatcherImpl = eventDispatcherImpl;
        this.event = event;
        this.trustedImeConnection = trustedImeConnection;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DeferredEventContainer deferredEventContainer;
        ProviderHolder2 eventDispatcherImpl = this.eventDispatcherImpl;
        zzac event = this.event;
        zzq trustedImeConnection = this.trustedImeConnection;
        eventDispatcherImpl.eventContainer.prepare();
        // Which handler runs depends on whether the event carries a value.
        if (event.CzZMYoHvXo6Z8.EfcVhBKTa1o48OMCgwn4() == null) {
            eventDispatcherImpl.eventContainer.handleWithoutValue(event, trustedImeConnection);
            // Returning here keeps a null-valued event from also reaching handleWithValue.
            return;
        }
        deferredEventContainer = eventDispatcherImpl.eventContainer;
        deferredEventContainer.handleWithValue(event, trustedImeConnection);
    }
}
