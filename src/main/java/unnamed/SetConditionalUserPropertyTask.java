/*
 * Wraps a remote call that sends a stored Bundle to the client's measurement service as a
 * conditional user property, with the result going to the callback inherited from RemoteCallTask.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class SetConditionalUserPropertyTask
extends RemoteCallTask {
    public final GdzMHyraGCLq3lF3LdCR8E client;
    public final Bundle bundle;

    public SetConditionalUserPropertyTask(GdzMHyraGCLq3lF3LdCR8E client, Bundle bundle) {
        super(client, true);
        this.client = client;
        this.bundle = bundle;
    }

    @Override
    public final void execute() throws RemoteException {
        // The service is read from the client when execute runs, not at construction, and it is
        // passed to EfcVhBKTa1o48OMCgwn4 before the call.
        MeasurementService measurementService = this.client.measurementService;
        RtFSvfE27JJYKzA6nnCEib6K.EfcVhBKTa1o48OMCgwn4(measurementService);
        measurementService.setConditionalUserProperty(this.bundle, this.callback);
    }
}
