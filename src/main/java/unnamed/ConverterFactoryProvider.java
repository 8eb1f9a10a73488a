/*
 * Supplies one of two error handlers, chosen by the index fixed at construction. Each get() call
 * asks the wrapped provider for a ServiceProxyFactory and builds a new handler around it.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConverterFactoryProvider implements Provider2 {
    public final int index;
    public final RetrofitHolder module;
    public final Provider3 provider;

    public ConverterFactoryProvider(RetrofitHolder retrofitHolder, Provider3 provider, int i) {
        this.index = i;
        this.module = retrofitHolder;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int i = this.index;
        final RetrofitHolder retrofitHolder = this.module;
        final Provider3 provider = this.provider;
        // Index 0 yields an ErrorBodyHandler. Every other index, not only 1, takes the default
        // branch and yields an ErrorResponseHandler.
        switch (i) {
            case 0:
                ServiceProxyFactory serviceProxyFactory = (ServiceProxyFactory) provider.get();
                // getClass() on the module serves only as a null check; nothing else reads the
                // module.
                retrofitHolder.getClass();
                // Throws if the provider returned null, before any handler is created.
                Intrinsics.checkNotNullParameter(serviceProxyFactory, "errorConverter");
                return new ErrorBodyHandler(serviceProxyFactory);
            default:
                ServiceProxyFactory serviceProxyFactory2 = (ServiceProxyFactory) provider.get();
                retrofitHolder.getClass();
                Intrinsics.checkNotNullParameter(serviceProxyFactory2, "errorBodyConverter");
                return new ErrorResponseHandler(serviceProxyFactory2);
        }
    }
}
