/*
 * Provider that builds one of two converters from a ServiceProxyFactory taken from the wrapped
 * provider on each get call, with index choosing which converter.
 */
package unnamed;

public final class ConverterFactoryProvider2 implements Provider2 {
    public final int index;
    public final RetrofitHolder retrofit;
    public final Provider3 provider;

    public ConverterFactoryProvider2(RetrofitHolder retrofit, Provider3 provider, int i) {
        this.index = i;
        this.retrofit = retrofit;
        this.provider = provider;
    }

    @Override
    public final Object get() {
        int index = this.index;
        RetrofitHolder retrofit = this.retrofit;
        Provider3 provider = this.provider;
        // Index 0 yields a FaqSectionParser; any other index, such as 1 or -1, falls to default
        // and yields an ErrorBodyConverter.
        switch (index) {
            case 0:
                ServiceProxyFactory serviceProxyFactory = (ServiceProxyFactory) provider.get();
                // Calling getClass on a null retrofit throws NullPointerException, so a missing
                // holder fails here; the returned class itself is not used.
                retrofit.getClass();
                ParameterChecks.checkNotNull("errorConverter", serviceProxyFactory);
                return new FaqSectionParser(serviceProxyFactory);
            default:
                ServiceProxyFactory serviceProxyFactory2 = (ServiceProxyFactory) provider.get();
                retrofit.getClass();
                ParameterChecks.checkNotNull("errorBodyConverter", serviceProxyFactory2);
                return new ErrorBodyConverter(serviceProxyFactory2);
        }
    }
}
