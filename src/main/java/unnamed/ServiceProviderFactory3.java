/*
 * Supplier that builds a new ServiceHelper on every get call. It first reads a Context and then a
 * ServiceConfig from the two providers, so each call asks both providers again.
 */
package unnamed;

import android.content.Context;

public final class ServiceProviderFactory3 implements ExecutorSupplier {
    public final Provider3<Context> contextProvider;
    public final Provider3<ServiceConfig> dataProvider;

    public ServiceProviderFactory3(ContextProvider contextProvider, ContextAwareProvider dataProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        ServiceConfig config = dataProvider.get();
        return new ServiceHelper(context, config);
    }
}
