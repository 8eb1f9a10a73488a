package unnamed;

import ru.syrivel.lk.common.di.data.NetworkModule;

public final class NetworkClientProvider implements Provider2 {
    public final Provider3<KBIEzBIGUUntfIQhSK01Y> okHttpClientProvider;
    public final NetworkModule networkModule;
    public final Provider3<ZwBUB4nXjFaBunbGwu.J44KRH0nZ2CA768UcJxQf> retrofitBuilderProvider;

    public NetworkClientProvider(NetworkModule networkModule,
            Provider3<ZwBUB4nXjFaBunbGwu.J44KRH0nZ2CA768UcJxQf> provider,
            Provider3<KBIEzBIGUUntfIQhSK01Y> provider2) {
        this.networkModule = networkModule;
        this.retrofitBuilderProvider = provider;
        this.okHttpClientProvider = provider2;
    }

    @Override
    public final Object get() {
        // A builder and a client are fetched from the providers on every get call.
        ZwBUB4nXjFaBunbGwu.J44KRH0nZ2CA768UcJxQf builder = this.retrofitBuilderProvider.get();
        KBIEzBIGUUntfIQhSK01Y okHttpClient = this.okHttpClientProvider.get();
        // The result is unused. The call only throws early if the module is null.
        this.networkModule.getClass();
        NullChecks.checkNotNullParameter("retrofitBuilder", builder);
        NullChecks.checkNotNullParameter("okHttpClient", okHttpClient);
        // The client must be set before the build call below. This changes the builder object
        // returned by the provider.
        builder.X3Yl47W6qeLqh = okHttpClient;
        return builder.iWxGtQnFK3Ejj4XQu0();
    }
}
