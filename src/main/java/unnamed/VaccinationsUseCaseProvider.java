/*
 * Builds a VaccinationsRepository2 on demand behind Provider2, drawing eleven dependencies from
 * Provider3 sources that the constructor stores alongside a CoreUtils module. get() reads each
 * source once and casts the value it gets. It runs ParameterChecks.checkNotNull on each value with
 * the dependency's name, then passes all eleven to the VaccinationsRepository2 constructor in that
 * constructor's own order. The repository is created with new, so each call to get() yields a
 * distinct instance.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.data.vaccinations.api.services.VaccinationsApiService;

public final class VaccinationsUseCaseProvider implements Provider2 {
    public final CoreUtils module;

    /**
     * Supplies the CacheFileProvider that get() checks under the name directories and passes third
     * to the repository.
     */
    public final Provider3<CacheFileProvider> directoriesProvider;

    public final Provider3<VaccinationsApiService> apiServiceProvider;

    /**
     * Holds a ViewStateStore source, checked as userAuthStorage and passed fourth.
     */
    public final Provider3<ViewStateStore> userAuthStorageProvider;

    public final Provider3<DownloadCompleteObserver> downloadOperatorProvider;

    public final Provider3<VaccinationsMapper> mapperProvider;

    /**
     * DateTimeFormatter is the type imported from renrerel.kotlin.datetime, and the cast in get()
     * uses that same import.
     */
    public final Provider3<DateTimeFormatter> dateTimeFormatterProvider;

    public final Provider3<ApiEndpointGateway> apiEndpointGatewayProvider;

    public final Provider3<UserAgentBuilder> userAgentBuilderProvider;

    public final Provider3<DateTimeMapper2> shortInfoResponseMapperProvider;

    public final Provider3<SelectedEhrIdStorage> selectedEhrIdStorageProvider;

    public final Provider3<DateModelMapper> fullVaccinationResponseMapperProvider;

    /**
     * Two parameters are concrete provider types. DependencyProvider5 is stored as the user-auth
     * storage source and SwitchingProvider22 as the endpoint gateway source, so each must be
     * assignable to the matching Provider3 field type.
     */
    public VaccinationsUseCaseProvider(CoreUtils coreUtils, Provider3<CacheFileProvider> provider3, Provider3<VaccinationsApiService> provider32, DependencyProvider5 dependencyProvider5, Provider3<DownloadCompleteObserver> provider33, Provider3<VaccinationsMapper> provider34, Provider3<DateTimeFormatter> provider35, SwitchingProvider22 switchingProvider22, Provider3<UserAgentBuilder> provider36, Provider3<DateTimeMapper2> provider37, Provider3<SelectedEhrIdStorage> provider38, Provider3<DateModelMapper> provider39) {
        this.module = coreUtils;
        this.directoriesProvider = provider3;
        this.apiServiceProvider = provider32;
        this.userAuthStorageProvider = dependencyProvider5;
        this.downloadOperatorProvider = provider33;
        this.mapperProvider = provider34;
        this.dateTimeFormatterProvider = provider35;
        this.apiEndpointGatewayProvider = switchingProvider22;
        this.userAgentBuilderProvider = provider36;
        this.shortInfoResponseMapperProvider = provider37;
        this.selectedEhrIdStorageProvider = provider38;
        this.fullVaccinationResponseMapperProvider = provider39;
    }

    @Override
    public final Object get() {
        // Every provider is read in field order before any check runs. If one throws, the
        // providers after it are never queried.
        Object obj = this.directoriesProvider.get();
        Object obj2 = this.apiServiceProvider.get();
        Object obj3 = this.userAuthStorageProvider.get();
        Object obj4 = this.downloadOperatorProvider.get();
        Object obj5 = this.mapperProvider.get();
        Object obj6 = this.dateTimeFormatterProvider.get();
        Object obj7 = this.apiEndpointGatewayProvider.get();
        Object obj8 = this.userAgentBuilderProvider.get();
        Object obj9 = this.shortInfoResponseMapperProvider.get();
        Object obj10 = this.selectedEhrIdStorageProvider.get();
        Object obj11 = this.fullVaccinationResponseMapperProvider.get();
        // Only the first two values get named locals. The others are cast inline at both the check
        // and the constructor call, so each of those casts runs twice on the same object.
        CacheFileProvider cacheFileProvider = (CacheFileProvider) obj;
        VaccinationsApiService vaccinationsApiService = (VaccinationsApiService) obj2;
        ParameterChecks.checkNotNull("directories", cacheFileProvider);
        ParameterChecks.checkNotNull("apiService", vaccinationsApiService);
        ParameterChecks.checkNotNull("userAuthStorage", (ViewStateStore) obj3);
        ParameterChecks.checkNotNull("downloadOperator", (DownloadCompleteObserver) obj4);
        ParameterChecks.checkNotNull("mapper", (VaccinationsMapper) obj5);
        ParameterChecks.checkNotNull("dateTimeFormatter", (DateTimeFormatter) obj6);
        ParameterChecks.checkNotNull("apiEndpointGateway", (ApiEndpointGateway) obj7);
        ParameterChecks.checkNotNull("userAgentBuilder", (UserAgentBuilder) obj8);
        ParameterChecks.checkNotNull("shortInfoResponseMapper", (DateTimeMapper2) obj9);
        ParameterChecks.checkNotNull("selectedEhrIdStorage", (SelectedEhrIdStorage) obj10);
        ParameterChecks.checkNotNull("fullVaccinationResponseMapper", (DateModelMapper) obj11);
        // The formatter comes first and the endpoint gateway last, matching
        // VaccinationsRepository2's parameter order rather than the field order. The cache
        // provider and API service go in as the already checked locals.
        return new VaccinationsRepository2((DateTimeFormatter) obj6, (DownloadCompleteObserver) obj4, cacheFileProvider, (ViewStateStore) obj3, (UserAgentBuilder) obj8, (SelectedEhrIdStorage) obj10, vaccinationsApiService, (DateModelMapper) obj11, (DateTimeMapper2) obj9, (VaccinationsMapper) obj5, (ApiEndpointGateway) obj7);
    }
}
