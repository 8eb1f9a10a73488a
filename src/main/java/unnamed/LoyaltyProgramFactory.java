/*
 * Dependency-injection factory that assembles a LoyaltyHistoryLoader from six dependencies, each
 * pulled from its own Provider3 on every get() call. The AppModule is held only so that get() can
 * touch it; it adds nothing to the result. The order is: fetch all six, check the module and each
 * value for null, then construct the loader, so a missing dependency is caught before any loader
 * exists.
 */
package unnamed;

import ru.syrivel.lk.data.manzana.api.services.LoyaltyProgramApiService;
import ru.syrivel.lk.domain.manzana.usecases.LoyaltyFlagSingleFactory;

public final class LoyaltyProgramFactory implements Provider2 {
    public final AppModule module;
    public final Provider3<LoyaltyProgramApiService> apiServiceProvider;
    public final Provider3<LoyaltyProgramResponseMapper> mapperProvider;
    public final Provider3<LoyaltyProgramStorage> loyaltyProgramStorageProvider;
    public final Provider3<AppointmentSourceProvider> schedulersProvider;
    public final Provider3<LoyaltyFlagSingleFactory> featureFlagUseCaseProvider;
    public final Provider3<LoyaltyLastOperationsMapper> lastOperationsMapperProvider;

    public LoyaltyProgramFactory(AppModule appModule, Provider3<LoyaltyProgramApiService> apiServiceProvider, Provider3<LoyaltyProgramResponseMapper> mapperProvider, Provider3<LoyaltyProgramStorage> loyaltyProgramStorageProvider, Provider3<AppointmentSourceProvider> schedulersProvider, Provider3<LoyaltyFlagSingleFactory> featureFlagUseCaseProvider, Provider3<LoyaltyLastOperationsMapper> lastOperationsMapperProvider) {
        this.module = appModule;
        this.apiServiceProvider = apiServiceProvider;
        this.mapperProvider = mapperProvider;
        this.loyaltyProgramStorageProvider = loyaltyProgramStorageProvider;
        this.schedulersProvider = schedulersProvider;
        this.featureFlagUseCaseProvider = featureFlagUseCaseProvider;
        this.lastOperationsMapperProvider = lastOperationsMapperProvider;
    }

    /**
     * Builds a new loader on each call; nothing is cached here, so whether instances are shared
     * depends on the providers passed in.
     */
    @Override
    public final Object get() {
        LoyaltyProgramApiService loyaltyProgramApiService = this.apiServiceProvider.get();
        LoyaltyProgramResponseMapper loyaltyProgramResponseMapper = this.mapperProvider.get();
        LoyaltyProgramStorage loyaltyProgramHolder = this.loyaltyProgramStorageProvider.get();
        AppointmentSourceProvider appointmentSourceProvider = this.schedulersProvider.get();
        LoyaltyFlagSingleFactory loyaltyFlagSingleFactory = this.featureFlagUseCaseProvider.get();
        LoyaltyLastOperationsMapper loyaltyLastOperationsMapper = this.lastOperationsMapperProvider.get();
        // getClass() throws NullPointerException when module is null, so this works as a null
        // check on the module.
        this.module.getClass();
        // Each value is checked under the loader's parameter name rather than the field name; for
        // example, schedulersProvider's value is checked as schedulers.
        NullChecks.checkNotNull("apiService", loyaltyProgramApiService);
        NullChecks.checkNotNull("mapper", loyaltyProgramResponseMapper);
        NullChecks.checkNotNull("loyaltyProgramStorage", loyaltyProgramHolder);
        NullChecks.checkNotNull("schedulers", appointmentSourceProvider);
        NullChecks.checkNotNull("getLoyaltyProgramFeatureFlagUseCase", loyaltyFlagSingleFactory);
        NullChecks.checkNotNull("loyaltyProgramLastOperationsResponseMapper", loyaltyLastOperationsMapper);
        return new LoyaltyHistoryLoader(loyaltyProgramApiService, loyaltyProgramResponseMapper, loyaltyProgramHolder, appointmentSourceProvider, loyaltyFlagSingleFactory, loyaltyLastOperationsMapper);
    }
}
