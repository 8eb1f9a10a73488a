/*
 * Supplies one of three error-body mappers, chosen by a fixed index, each built around a converter
 * taken from the shared provider. Every get call fetches a converter and returns a new mapper, so
 * nothing is cached here.
 */
package unnamed;

public final class ErrorConverterProvider implements Provider2 {

    public final int index;

    public final RetrofitHolder owner;

    public final Provider3 converterProvider;

    public ErrorConverterProvider(RetrofitHolder owner, Provider3 converterProvider, int index) {
        this.index = index;
        this.owner = owner;
        this.converterProvider = converterProvider;
    }

    @Override
    public final Object get() {
        // Index 0 gives ErrorBodyMapper2, index 1 gives ErrorBodyMapper3, and any other value
        // falls through to ErrorBodyConverter3.
        switch (index) {
            case 0:

                ServiceProxyFactory serviceProxyFactory = (ServiceProxyFactory) converterProvider.get();
                // Calling getClass on the owner only throws a NullPointerException if the owner is
                // null; its result is discarded.
                owner.getClass();
                NullChecks.checkNotNullParameter("errorBodyConverter", serviceProxyFactory);
                return new ErrorBodyMapper2(serviceProxyFactory);

            case 1:

                ServiceProxyFactory serviceProxyFactory2 = (ServiceProxyFactory) converterProvider.get();
                owner.getClass();
                NullChecks.checkNotNullParameter("errorBodyConverter", serviceProxyFactory2);
                return new ErrorBodyMapper3(serviceProxyFactory2);

            default:

                ServiceProxyFactory serviceProxyFactory3 = (ServiceProxyFactory) converterProvider.get();
                owner.getClass();
                NullChecks.checkNotNullParameter("errorBodyConverter", serviceProxyFactory3);
                return new ErrorBodyConverter3(serviceProxyFactory3);
        }
    }
}
