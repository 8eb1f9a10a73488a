/*
 * Callable that defers reading the provider's source until call runs, returning whatever
 * source.get yields at that moment.
 */
package unnamed;

import java.util.concurrent.Callable;

public final class ProviderCallable2 implements Callable {
    public final CompletableSourceProvider provider;

    public ProviderCallable2(CompletableSourceProvider completableSourceProvider) {
        this.provider = completableSourceProvider;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        CompletableSourceProvider completableSourceProvider = this.provider;
        NullChecks.checkNotNullParameter("this$0", completableSourceProvider);
        // A value is requested from source on each call; nothing is cached in this class.
        return completableSourceProvider.source.get();
    }
}
