/*
 * Unregisters the listener that listenerKey identifies from a client's registration map and
 * reports the outcome through the task source given to the base class with code 4. The feature and
 * status lookups read the map with the same key without changing it; only doExecute removes the
 * entry.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

public final class ListenerUnregisterCall extends uhuO6F9oh31J2KNkTGB<Boolean> {

    public final ListenerHolderWrapper.S0pL2XZBZA4<?> listenerKey;

    public ListenerUnregisterCall(ListenerHolderWrapper.S0pL2XZBZA4<?> listenerKey, JVisdtPA8FSb<Boolean> taskSource) {
        super(4, taskSource);
        this.listenerKey = listenerKey;
    }

    @Override
    public final Feature[] getRequiredFeatures(ResultHolder2<?> clientHolder) {
        ListenerBundle bundle = (ListenerBundle) clientHolder.registrations.get(listenerKey);
        // Yields null rather than an empty array when nothing is registered under the key.
        return bundle == null ? null : bundle.first.features;
    }

    @Override
    public final boolean isRegistered(ResultHolder2<?> clientHolder) {
        // Справедливо так как registrarion может вернуть null
        ListenerBundle bundle = (ListenerBundle) clientHolder.registrations.get(listenerKey);
        return bundle != null && bundle.first.active;
    }

    @Override
    public final void doExecute(ResultHolder2<?> clientHolder) throws RemoteException {
        // The entry is removed rather than read, so a repeated call finds nothing and completes
        // the task with FALSE.
        ListenerBundle bundle = (ListenerBundle) clientHolder.registrations.remove(listenerKey);
        JVisdtPA8FSb<Boolean> source = taskSource;
        if (bundle != null) {
            ((RegistrationHolder) bundle.second)
                    .registration.unregister.accept(clientHolder.client, source);
            ListenerHolderWrapper holder = bundle.first.holder;
            holder.listener = null;
            holder.key = null;
        } else {
            source.iIilfuZaFlSg5L1puZ(Boolean.FALSE);
        }
    }

    @Override
    public final void onCompletion(PendingResultRegistry registry, boolean flag) {
    }
}
