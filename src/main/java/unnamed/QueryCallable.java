/*
 * Runs a repository query on the key, type and tag captured at construction when it is invoked as
 * a Callable.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class QueryCallable implements Callable {

    public final ProviderHolder2 holder;
    public final String key;
    public final String type;
    public final String tag;

    public QueryCallable(ProviderHolder2 providerHolder2, String str, String str2, String str3) {
        this.holder = providerHolder2;
        this.key = str;
        this.type = str2;
        this.tag = str3;
    }

    @Override
    public final Object call() throws Exception {
        ProviderHolder2 providerHolder2 = this.holder;
        // The store is initialized before its repository field is read, so the query runs against
        // the repository as it stands after initialization.
        providerHolder2.store.initialize();
        QueryRepository repository = providerHolder2.store.repository;
        LogForwarder.record(repository);
        String tag = this.tag;
        return repository.query(key, type, tag);
    }
}
