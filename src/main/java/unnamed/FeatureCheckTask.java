/*
 * Task call that registers a listener on a connected client. It reports the features and the
 * auto-resolve flag of the holder's first registration method, then runs that method's consumer
 * with the client and this task's source. Afterwards it stores the holder in the client's pending
 * map under its listener key. Result updates are ignored.
 */
package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Api;

public final class FeatureCheckTask
extends TaskApiCall<Void> {
    public final ListenerBundle holder;

    public FeatureCheckTask(ListenerBundle listenerBundle, TaskSource<Void> taskSource) {
        super(3, taskSource);
        this.holder = listenerBundle;
    }

    @Override
    public final Feature[] getRequiredFeatures(ResultHolder2<?> resultHolder2) {
        return this.holder.first.features;
    }

    @Override
    public final void onResultUpdated(PendingResultRegistry registry, boolean flag) {
    }

    @Override
    public final boolean shouldAutoResolve(ResultHolder2<?> resultHolder2) {
        return this.holder.first.autoResolve;
    }

    @Override
    public final void doExecute(ResultHolder2<?> resultHolder2) throws RemoteException {
        RegistrationMethodImpl registrationMethodImpl = this.holder.first;
        Api.Client client = resultHolder2.client;
        TaskSource<Void> taskSource = source;
        Api.Client castClient = (Api.Client) client;
        ((ConsumerRegistrationMethod)registrationMethodImpl).registrationCall.consumer.accept(castClient, taskSource);
        ListenerHolder.ListenerKey key = this.holder.first.listenerHolder.key;
        // With a null key the holder is not stored, so the pending map holds nothing for this
        // registration.
        if (key != null) {
            resultHolder2.pending.put(key, this.holder);
        }
    }
}
