/*
 * Builds a Retrofit instance each time get() is called. It takes a Retrofit.Builder and an
 * OkHttpClient from their providers and checks that both are non-null. It then sets the client on
 * the builder and builds. Because the builder is fetched from its provider on every call, each
 * call yields a new Retrofit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.common.di.data.NetworkModule;

public final class NetworkClientProvider implements Provider2 {
    public final Provider3<okhttp3.OkHttpClient> okHttpClientProvider;
    public final NetworkModule networkModule;
    public final Provider3<retrofit2.Retrofit.Builder> retrofitBuilderProvider;

    public NetworkClientProvider(NetworkModule networkModule,
            Provider3<retrofit2.Retrofit.Builder> provider,
            Provider3<okhttp3.OkHttpClient> provider2) {
        this.networkModule = networkModule;
        this.retrofitBuilderProvider = provider;
        this.okHttpClientProvider = provider2;
    }

    @Override
    public final Object get() {
        retrofit2.Retrofit.Builder builder = this.retrofitBuilderProvider.get();
        okhttp3.OkHttpClient okHttpClient = this.okHttpClientProvider.get();
        // getClass() only forces a NullPointerException if the module is null; the module is not
        // used in any other way.
        this.networkModule.getClass();
        Intrinsics.checkNotNullParameter(builder, "retrofitBuilder");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        // client() sets the OkHttpClient on the fetched builder itself before build().
        return builder.client(okHttpClient).build();
    }
}
