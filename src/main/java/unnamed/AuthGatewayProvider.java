/*
 * Builds a LoginGatewayImpl on each get() call from five injected providers, one per gateway
 * dependency. Each provider is queried once per call and every result is checked for null. The
 * gateway receives them in its own constructor order rather than the field order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.data.auth.login.api.services.LoginApiService;
import ru.syrivel.lk.data.auth.login.gateways.LoginGatewayImpl;

public final class AuthGatewayProvider implements Provider2 {
    public final CoreUtils factoryModule;
    public final Provider3<ViewStateStore> userAuthStorageProvider;
    public final Provider3<MutableIntValue> authCounterStorageProvider;
    public final Provider3<LoginApiService> apiServiceProvider;
    public final Provider3<ApiResultMapper> responseMapperProvider;
    public final Provider3<RefreshAuthResponseMapper> refreshMapperProvider;

    /**
     * Only stores the providers; nothing is resolved until get() runs, so construction cannot fail
     * on a missing dependency.
     */
    public AuthGatewayProvider(CoreUtils factoryModule, Provider3<ViewStateStore> userAuthStorageProvider,
                               Provider3<MutableIntValue> authCounterStorageProvider, Provider3<LoginApiService> apiServiceProvider,
                               Provider3<ApiResultMapper> responseMapperProvider,
                               Provider3<RefreshAuthResponseMapper> refreshMapperProvider) {
        this.factoryModule = factoryModule;
        this.userAuthStorageProvider = userAuthStorageProvider;
        this.authCounterStorageProvider = authCounterStorageProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.responseMapperProvider = responseMapperProvider;
        this.refreshMapperProvider = refreshMapperProvider;
    }


    @Override
    public final Object get() {
        ViewStateStore viewStateStore = userAuthStorageProvider.get();
        MutableIntValue authorizationCounterStorage = authCounterStorageProvider.get();
        LoginApiService apiService = apiServiceProvider.get();
        ApiResultMapper responseMapper = responseMapperProvider.get();
        RefreshAuthResponseMapper refreshmapper = refreshMapperProvider.get();

        // Dereferences the module so that a null factoryModule throws here, before any dependency
        // check; the result is discarded.
        factoryModule.getClass();
        // The Kotlin checks throw on the first null value and name the parameter, so a null from
        // any provider stops construction.
        Intrinsics.checkNotNullParameter(viewStateStore, "userAuthStorage");
        Intrinsics.checkNotNullParameter(authorizationCounterStorage, "authorizationCounterStorage");
        Intrinsics.checkNotNullParameter(apiService, "apiService");
        Intrinsics.checkNotNullParameter(responseMapper, "responseMapper");
        Intrinsics.checkNotNullParameter(refreshmapper, "refreshAuthResponseMapper");
        // Arguments are reordered: the api service and both mappers come first, then the view
        // state store and the counter.
        return new LoginGatewayImpl(apiService, responseMapper, refreshmapper, viewStateStore, authorizationCounterStorage);
    }
}
