/*
 * Callable that calls ensureOpen on the client's session, forwards the session's repository to
 * LogForwarder, then fetches by name, suffix and scope and returns the repository's result.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class RemoteCallTask2 implements Callable {

    public final ProviderHolder2 client;
    public final String name;
    public final String suffix;
    public final String scope;

    public RemoteCallTask2(ProviderHolder2 client, String name, String suffix, String scope) {
        this.client = client;
        this.name = name;
        this.suffix = suffix;
        this.scope = scope;
    }

    @Override
    public final Object call() throws Exception {
        ProviderHolder2 providerHolder2 = client;
        providerHolder2.session.ensureOpen();
        // The repository is read only after ensureOpen, so it comes from the session as it stands
        // once that call returns.
        Repository2 repository2 = providerHolder2.session.repository;
        LogForwarder.forward(repository2);
        String scope = this.scope;
        return repository2.fetch(name, suffix, scope);
    }
}
