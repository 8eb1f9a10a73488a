/*
 * Assembles an OkHttpClient.Builder from interceptors supplied by injected providers. get() first
 * pulls one instance from each of the seven providers. It then checks the module and each
 * interceptor for null, sets a read timeout and registers six interceptors in a fixed order. It
 * returns the builder itself, not a built client.
 */
package unnamed;

import javax.inject.Provider;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import ru.syrivel.lk.common.di.data.NetworkModule;

public final class InterceptorsClientProvider implements Provider2 {
    public final NetworkModule networkModule;
    public final Provider<NetworkErrorInterceptor> errorInterceptorProvider;
    public final Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    public final Provider<ApiUrlInterceptor> apiEndpointInterceptorProvider;
    public final Provider<UserAgentSetInterceptor> userAgentSetInterceptorProvider;
    public final Provider<RequestSigningInterceptor> apiSignatureSetInterceptorProvider;
    public final Provider<HeaderInterceptor> stormWallProtectorSignatureSetInterceptorProvider;
    public final Provider<AppVersionLockErrorInterceptor> appVersionLockErrorInterceptorProvider;

    public InterceptorsClientProvider(NetworkModule networkModule, Provider<NetworkErrorInterceptor> errorInterceptorProvider, Provider<HttpLoggingInterceptor> loggingInterceptorProvider, Provider<ApiUrlInterceptor> apiEndpointInterceptorProvider, Provider<UserAgentSetInterceptor> userAgentSetInterceptorProvider, Provider<RequestSigningInterceptor> apiSignatureSetInterceptorProvider, Provider<HeaderInterceptor> stormWallProtectorSignatureSetInterceptorProvider, Provider<AppVersionLockErrorInterceptor> appVersionLockErrorInterceptorProvider) {
        this.networkModule = networkModule;
        this.errorInterceptorProvider = errorInterceptorProvider;
        this.loggingInterceptorProvider = loggingInterceptorProvider;
        this.apiEndpointInterceptorProvider = apiEndpointInterceptorProvider;
        this.userAgentSetInterceptorProvider = userAgentSetInterceptorProvider;
        this.apiSignatureSetInterceptorProvider = apiSignatureSetInterceptorProvider;
        this.stormWallProtectorSignatureSetInterceptorProvider = stormWallProtectorSignatureSetInterceptorProvider;
        this.appVersionLockErrorInterceptorProvider = appVersionLockErrorInterceptorProvider;
    }

    @Override
    public final Object get() {
        // All providers are queried before any null check, so a provider that throws stops the
        // call before validation begins.
        NetworkErrorInterceptor networkErrorInterceptor = this.errorInterceptorProvider.get();
        HttpLoggingInterceptor httpLoggingInterceptor = this.loggingInterceptorProvider.get();
        ApiUrlInterceptor apiUrlInterceptor = this.apiEndpointInterceptorProvider.get();
        UserAgentSetInterceptor userAgentSetInterceptor = this.userAgentSetInterceptorProvider.get();
        RequestSigningInterceptor requestSigningInterceptor = this.apiSignatureSetInterceptorProvider.get();
        HeaderInterceptor headerInterceptor = this.stormWallProtectorSignatureSetInterceptorProvider.get();
        AppVersionLockErrorInterceptor appVersionLockErrorInterceptor = this.appVersionLockErrorInterceptorProvider.get();
        // Calling getClass() throws NullPointerException when the module is null, before any
        // interceptor is checked.
        this.networkModule.getClass();
        // Each check throws when its interceptor is null and names that parameter in the message;
        // the first null in this order is the one reported.
        Intrinsics.checkNotNullParameter(networkErrorInterceptor, "errorInterceptor");
        Intrinsics.checkNotNullParameter(httpLoggingInterceptor, "loggingInterceptor");
        Intrinsics.checkNotNullParameter(apiUrlInterceptor, "apiEndpointInterceptor");
        Intrinsics.checkNotNullParameter(userAgentSetInterceptor, "userAgentSetInterceptor");
        Intrinsics.checkNotNullParameter(requestSigningInterceptor, "apiSignatureSetInterceptor");
        Intrinsics.checkNotNullParameter(headerInterceptor, "stormWallProtectorSignatureSetInterceptor");
        Intrinsics.checkNotNullParameter(appVersionLockErrorInterceptor, "appVersionLockErrorInterceptor");
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Only the read timeout is changed; connect and write timeouts keep the OkHttp builder
        // defaults.
        Intrinsics.checkNotNullParameter(timeUnit, "unit");
        // 50 second timeout
        clientBuilder.readTimeout(50L, timeUnit);
        // OkHttp runs application interceptors in the order they are added. A request therefore
        // passes the URL interceptor first and the network-error interceptor last, and the
        // response comes back through them in reverse. Reordering these calls changes what state
        // of the request each interceptor sees.
        clientBuilder.addInterceptor(apiUrlInterceptor);
        clientBuilder.addInterceptor(requestSigningInterceptor);
        clientBuilder.addInterceptor(headerInterceptor);
        clientBuilder.addInterceptor(userAgentSetInterceptor);
        clientBuilder.addInterceptor(appVersionLockErrorInterceptor);
        clientBuilder.addInterceptor(networkErrorInterceptor);
        // Callers receive the configured builder and must still call build() to get a client.
        return clientBuilder;
    }
}
