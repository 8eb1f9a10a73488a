/*
 * Builds one of two objects from the stored module and four providers, choosing by the switch id
 * set at construction. For id 0 the module is cast to CoreUtils, and the providers supply the auth
 * storage, the support-login API service and two mappers for a SupportLoginRepositoryImpl. Any
 * other id casts the module to DecisionsSearchModule and uses the same four providers, in the same
 * order, as the schedulers, zero-data, error-message and idle-state factories for a
 * RecommendationsPresenter. Each call to get constructs a new instance and calls get on all four
 * providers again.
 */
package unnamed;

import ru.syrivel.lk.data.auth.support.api.services.SupportLoginApiService;
import ru.syrivel.lk.decisions.search.di.DecisionsSearchModule;

public final class ModuleProviderFactory2 implements Provider2 {
    // Selects which binding get() builds.
    public final int switchId;
    public final Object module;
    /**
     * Supplies the first dependency, which is user auth storage for id 0 and schedulers otherwise;
     * these field names describe only the id 0 case.
     */
    public final Provider3 userAuthStorageProvider;
    public final Provider3 apiServiceProvider;
    public final Provider3 loginResponseMapperProvider;
    public final Provider3 supportLoginResponseMapperProvider;

    public ModuleProviderFactory2(Object module, Provider3 userAuthStorageProvider, Provider3 apiServiceProvider, Provider2 loginResponseMapperProvider, Provider3 supportLoginResponseMapperProvider, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.userAuthStorageProvider = userAuthStorageProvider;
        this.apiServiceProvider = apiServiceProvider;
        this.loginResponseMapperProvider = loginResponseMapperProvider;
        this.supportLoginResponseMapperProvider = supportLoginResponseMapperProvider;
    }

    @Override
    public final Object get() {
        int switchId = this.switchId;
        Provider3 supportLoginResponseMapperProvider = this.supportLoginResponseMapperProvider;
        Provider3 loginResponseMapperProvider = this.loginResponseMapperProvider;
        Provider3 apiServiceProvider = this.apiServiceProvider;
        Provider3 userAuthStorageProvider = this.userAuthStorageProvider;
        Object module = this.module;
        switch (switchId) {
            case 0:
                CoreUtils coreUtils = (CoreUtils) module;
                // All four providers are queried before any null check, so each provider's get
                // runs even when an earlier one returned null.
                ViewStateStore userAuthStorage = (ViewStateStore) userAuthStorageProvider.get();
                SupportLoginApiService service = (SupportLoginApiService) apiServiceProvider.get();
                ApiResultMapper loginResponseMapper = (ApiResultMapper) loginResponseMapperProvider.get();
                ErrorMapper2 supportLoginResponseMapper = (ErrorMapper2) supportLoginResponseMapperProvider.get();
                // Casting null succeeds, so this getClass() call is what throws
                // NullPointerException for a null module before anything is built.
                coreUtils.getClass();
                NullChecks.checkNotNullParameter("userAuthStorage", userAuthStorage);
                NullChecks.checkNotNullParameter("apiService", service);
                NullChecks.checkNotNullParameter("loginResponseMapper", loginResponseMapper);
                NullChecks.checkNotNullParameter("supportLoginResponseMapper", supportLoginResponseMapper);
                return new SupportLoginRepositoryImpl(userAuthStorage, service, loginResponseMapper, supportLoginResponseMapper);
            // Every switch id other than 0, including negative ones, takes this branch.
            default:
                DecisionsSearchModule decisionsSearchModule = (DecisionsSearchModule) module;
                AppointmentSourceProvider schedulers = (AppointmentSourceProvider) userAuthStorageProvider.get();
                NothingFoundZeroData zeroDataFactory = (NothingFoundZeroData) apiServiceProvider.get();
                ExceptionMessageMapper errorMessageFactory = (ExceptionMessageMapper) loginResponseMapperProvider.get();
                IdleSearchResults idleStateFactory = (IdleSearchResults) supportLoginResponseMapperProvider.get();
                decisionsSearchModule.getClass();
                NullChecks.checkNotNullParameter("schedulers", schedulers);
                NullChecks.checkNotNullParameter("zeroDataFactory", zeroDataFactory);
                NullChecks.checkNotNullParameter("errorMessageFactory", errorMessageFactory);
                NullChecks.checkNotNullParameter("idleStateFactory", idleStateFactory);
                return new RecommendationsPresenter(schedulers, zeroDataFactory, errorMessageFactory, idleStateFactory);
        }
    }
}
