/*
 * Task that, when executed, sends a user property to the connector's service: origin, name, the
 * value wrapped in a new object, the enabled flag and the task's timestamp. The fields are
 * assigned before the superclass constructor runs, which receives the connector and true.
 */
package unnamed;

import android.os.RemoteException;

public final class SetUserPropertyTask extends RemoteCallTask {
    public final GdzMHyraGCLq3lF3LdCR8E connector;
    public final String origin;
    public final Object value;
    public final String name;
    public final boolean enabled;

    public SetUserPropertyTask(GdzMHyraGCLq3lF3LdCR8E connector, String origin, String name, Object value, boolean enabled) {
        this.connector = connector;
        this.origin = origin;
        this.name = name;
        this.value = value;
        this.enabled = enabled;
        super(connector, true);
    }

    @Override
    public final void execute() throws RemoteException {
        AdUnitService service = this.connector.service;
        RtFSvfE27JJYKzA6nnCEib6K.EfcVhBKTa1o48OMCgwn4(service);
        // timestamp is not declared here and comes from RemoteCallTask; value is wrapped in a new
        // l37aBjLFEI2URZkrUw65i on every execute() call.
        service.setUserProperty(this.origin, this.name, new l37aBjLFEI2URZkrUw65i<>(this.value), this.enabled, this.timestamp);
    }
}
