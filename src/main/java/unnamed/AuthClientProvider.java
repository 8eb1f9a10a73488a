/*
 * Builds an HTTP client each time get() is called. It takes a request interceptor, an auth
 * interceptor and a client builder from three providers, installs them on the builder, sets a
 * connect timeout from 30 seconds, and constructs the client from that builder. The network module
 * supplies nothing to the result; it is only dereferenced.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

import ru.syrivel.lk.common.di.data.NetworkModule;
import ru.syrivel.lk.data.auth.login.api.util.AuthInterceptor;

public final class AuthClientProvider implements Provider2 {
    public final NetworkModule networkModule;
    public final Provider3<RequestInterceptor> authenticatorProvider;
    public final Provider3<AuthInterceptor> authInterceptorProvider;
    public final Provider3<HttpClient.Builder> okHttpBuilderProvider;

    public AuthClientProvider(
            NetworkModule networkModule,
            Provider3<RequestInterceptor> authenticatorProvider,
            Provider3<AuthInterceptor> authInterceptorProvider,
            Provider3<HttpClient.Builder> okHttpBuilderProvider
            ) {
        this.networkModule = networkModule;
        this.authenticatorProvider = authenticatorProvider;
        this.authInterceptorProvider = authInterceptorProvider;
        this.okHttpBuilderProvider = okHttpBuilderProvider;
    }

    @Override
    public final Object get() {
        RequestInterceptor authenticator = authenticatorProvider.get();
        AuthInterceptor authInterceptor = authInterceptorProvider.get();
        HttpClient.Builder builder = okHttpBuilderProvider.get();

        // getClass() throws NullPointerException when the module is null, so a missing module
        // fails here before the builder is touched.
        networkModule.getClass();
        Intrinsics.checkNotNullParameter("authenticator", authenticator);
        Intrinsics.checkNotNullParameter("authInterceptor", authInterceptor);
        Intrinsics.checkNotNullParameter("okHttpBuilder", builder);

        // The authenticator is written straight into the builder's field, replacing whatever
        // authenticator the builder already held.
        builder.authenticator = authenticator;
        builder.addInterceptor(authInterceptor);

        TimeUnit timeUnit = TimeUnit.SECONDS;
        long timeout = 30;
        Intrinsics.checkNotNullParameter("unit", timeUnit);
        // The timeout is given as 30 with TimeUnit.SECONDS, and HexUtils.toMillis turns that pair
        // into the value stored as the builder's connect timeout.
        builder.connectTimeout = HexUtils.toMillis(timeout, timeUnit);
        return new HttpClient(builder);
    }
}
