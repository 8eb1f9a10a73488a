package unnamed;

import java.util.concurrent.TimeUnit;

import okhttp3.logging.HttpLoggingInterceptor;

import ru.syrivel.lk.common.di.data.NetworkModule;

/**
 * Builds the HTTP client builder from the interceptors below. Each get() asks every provider once,
 * so whether instances are shared is up to the providers.
 */
public final class InterceptorsClientProvider implements rkXoThSWNz9VS {
    public final NetworkModule networkModule;
    public final u1dlaQNr2C5cfjmOYC8tRgK8eAR<NetworkErrorInterceptor> errorInterceptorProvider;
    public final u1dlaQNr2C5cfjmOYC8tRgK8eAR<HttpLoggingInterceptor> loggingInterceptorProvider;
    public final u1dlaQNr2C5cfjmOYC8tRgK8eAR<ApiUrlInterceptor> apiEndpointInterceptorProvider;
    public final u1dlaQNr2C5cfjmOYC8tRgK8eAR<UserAgentSetInterceptor> userAgentSetInterceptorProvider;
    public final u1dlaQNr2C5cfjmOYC8tRgK8eAR<RequestSigningInterceptor> apiSignatureSetInterceptorProvider;
    public final u1dlaQNr2C5cfjmOYC8tRgK8eAR<HeaderInterceptor> stormWallProtectorSignatureSetInterceptorProvider;
    public final u1dlaQNr2C5cfjmOYC8tRgK8eAR<AppVersionLockErrorInterceptor> appVersionLockErrorInterceptorProvider;

    public InterceptorsClientProvider(NetworkModule networkModule, u1dlaQNr2C5cfjmOYC8tRgK8eAR<NetworkErrorInterceptor> errorInterceptorProvider, u1dlaQNr2C5cfjmOYC8tRgK8eAR<HttpLoggingInterceptor> loggingInterceptorProvider, u1dlaQNr2C5cfjmOYC8tRgK8eAR<ApiUrlInterceptor> apiEndpointInterceptorProvider, u1dlaQNr2C5cfjmOYC8tRgK8eAR<UserAgentSetInterceptor> userAgentSetInterceptorProvider, u1dlaQNr2C5cfjmOYC8tRgK8eAR<RequestSigningInterceptor> apiSignatureSetInterceptorProvider, u1dlaQNr2C5cfjmOYC8tRgK8eAR<HeaderInterceptor> stormWallProtectorSignatureSetInterceptorProvider, u1dlaQNr2C5cfjmOYC8tRgK8eAR<AppVersionLockErrorInterceptor> appVersionLockErrorInterceptorProvider) {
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
        NetworkErrorInterceptor networkErrorInterceptor = this.errorInterceptorProvider.get();
        HttpLoggingInterceptor httpLoggingInterceptor = this.loggingInterceptorProvider.get();
        ApiUrlInterceptor apiUrlInterceptor = this.apiEndpointInterceptorProvider.get();
        UserAgentSetInterceptor userAgentSetInterceptor = this.userAgentSetInterceptorProvider.get();
        RequestSigningInterceptor requestSigningInterceptor = this.apiSignatureSetInterceptorProvider.get();
        HeaderInterceptor headerInterceptor = this.stormWallProtectorSignatureSetInterceptorProvider.get();
        AppVersionLockErrorInterceptor appVersionLockErrorInterceptor = this.appVersionLockErrorInterceptorProvider.get();
        // The module is not otherwise read. Calling getClass() here makes a null module throw
        // before anything is built.
        this.networkModule.getClass();
        // Each interceptor is checked together with its parameter name before it is added to the
        // builder.
        Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("errorInterceptor", networkErrorInterceptor);
        Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("loggingInterceptor", httpLoggingInterceptor);
        Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("apiEndpointInterceptor", apiUrlInterceptor);
        Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("userAgentSetInterceptor", userAgentSetInterceptor);
        Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("apiSignatureSetInterceptor", requestSigningInterceptor);
        Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("stormWallProtectorSignatureSetInterceptor", headerInterceptor);
        Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("appVersionLockErrorInterceptor", appVersionLockErrorInterceptor);
        KBIEzBIGUUntfIQhSK01Y.S0pL2XZBZA4 clientBuilder = new KBIEzBIGUUntfIQhSK01Y.S0pL2XZBZA4();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        Pvk6qLVSVxIpgENJS5QieSWaeF3.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("unit", timeUnit);
        // 50 second timeout
        clientBuilder.sUc4FRe6PpZ3ccM = si9wPqxdjBzBCXcx.X3Yl47W6qeLqh(50L, timeUnit);
        // Interceptors are added in this fixed order: URL, then signing, header, user agent, and
        // the two error interceptors last. Reordering changes which request each one sees.
        clientBuilder.iWxGtQnFK3Ejj4XQu0(apiUrlInterceptor);
        clientBuilder.iWxGtQnFK3Ejj4XQu0(requestSigningInterceptor);
        clientBuilder.iWxGtQnFK3Ejj4XQu0(headerInterceptor);
        clientBuilder.iWxGtQnFK3Ejj4XQu0(userAgentSetInterceptor);
        clientBuilder.iWxGtQnFK3Ejj4XQu0(appVersionLockErrorInterceptor);
        clientBuilder.iWxGtQnFK3Ejj4XQu0(networkErrorInterceptor);
        // Returns the builder rather than a built client, so the caller can still change settings
        // before building.
        return clientBuilder;
    }
}
