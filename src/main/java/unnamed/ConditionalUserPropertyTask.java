/*
 * Asks the service held by the connector for conditional user properties that match an origin and
 * a property name, and passes the result to a bundle listener. The superclass decides whether
 * runRemote or onFailure runs. On failure the listener gets a null bundle, so it still receives an
 * answer.
 */
package unnamed;

import android.os.RemoteException;

public final class ConditionalUserPropertyTask extends AdTask {
    public final BlockingBundleResult listener;
    public final GdzMHyraGCLq3lF3LdCR8E connector;
    public final String origin;
    public final String propertyName;

    public ConditionalUserPropertyTask(GdzMHyraGCLq3lF3LdCR8E connector, String origin, String propertyName, BlockingBundleResult listener) {
        super(connector, true);
        this.connector = connector;
        this.origin = origin;
        this.propertyName = propertyName;
        this.listener = listener;
    }

    @Override
    public final void runRemote() throws RemoteException {
        AdUnitService service = this.connector.service;
        RtFSvfE27JJYKzA6nnCEib6K.EfcVhBKTa1o48OMCgwn4(service);
        service.getConditionalUserProperties(
                this.origin, this.propertyName, this.listener);
    }

    @Override
    public final void onFailure() {
        this.listener.setBundle(null);
    }
}
