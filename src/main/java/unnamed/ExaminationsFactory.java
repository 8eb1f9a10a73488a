/*
 * Builds a new ExaminationsGateway on every get call. It pulls one instance from each of eleven
 * Provider3 fields and passes each value with its parameter name to
 * Intrinsics.checkNotNullParameter. It then hands them, plus a fresh EmptyStub2, to the gateway
 * constructor. The CoreUtils context is only null-checked through getClass and is not passed on.
 * The constructor fills the fields by position, and get reorders the values to match the gateway's
 * parameter list.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.data.examinations.api.services.ExaminationsApiService;

public final class ExaminationsFactory implements Provider2 {
    /**
     * Used in get only as a null check; coreUtils.getClass() throws NullPointerException when it
     * is null.
     */
    public final CoreUtils context;
    public final Provider3<CacheFileProvider> directoriesProvider;
    public final Provider3<DownloadCompleteObserver> downloadOperatorProvider;
    public final Provider3<DateTimeFormatter> dateTimeFormatterProvider;
    public final Provider3<UserAgentBuilder> userAgentBuilderProvider;

    @Override // unnamed.Provider2
    public final Object get() {
        Provider3<CacheFileProvider> provider3 = this.directoriesProvider;
        Provider3<ViewStateStore> provider32 = this.userAuthStorageProvider;
        Provider3<DownloadCompleteObserver> provider33 = this.downloadOperatorProvider;
        Provider3<ExaminationsApiService> provider34 = this.apiServiceProvider;
        Provider3<DateTimeFormatter> provider35 = this.dateTimeFormatterProvider;
        Provider3<ExaminationMapper> provider36 = this.mapperProvider;
        Provider3<ApiEndpointGateway> provider37 = this.apiEndpointGatewayProvider;
        Provider3<UserAgentBuilder> provider38 = this.userAgentBuilderProvider;
        Provider3<DateTimeMapper> provider39 = this.shortInfoResponseMapperProvider;
        Provider3<SelectedEhrIdStorage> provider310 = this.selectedEhrIdStorageProvider;
        Provider3<MedicalInfoMapper2> provider311 = this.fullExaminationResponseMapperProvider;
        CoreUtils coreUtils = this.context;
        // All eleven providers are resolved before any check runs, so every get call happens even
        // if an earlier value turns out null.
        CacheFileProvider cacheFileProvider = provider3.get();
        ViewStateStore viewStateStore = provider32.get();
        DownloadCompleteObserver downloadCompleteObserver = provider33.get();
        ExaminationsApiService examinationsApiService = provider34.get();
        DateTimeFormatter dateTimeFormatter = provider35.get();
        ExaminationMapper examinationMapper = provider36.get();
        ApiEndpointGateway apiEndpointGateway = provider37.get();
        UserAgentBuilder userAgentBuilder = provider38.get();
        DateTimeMapper dateTimeMapper = provider39.get();
        SelectedEhrIdStorage selectedEhrIdStorage = provider310.get();
        MedicalInfoMapper2 medicalInfoMapper2 = provider311.get();
        // Calling getClass dereferences the context, so a null context fails here, before any of
        // the named checks.
        coreUtils.getClass();
        Intrinsics.checkNotNullParameter("directories", cacheFileProvider);
        Intrinsics.checkNotNullParameter("userAuthStorage", viewStateStore);
        Intrinsics.checkNotNullParameter("downloadOperator", downloadCompleteObserver);
        Intrinsics.checkNotNullParameter("apiService", examinationsApiService);
        Intrinsics.checkNotNullParameter("dateTimeFormatter", dateTimeFormatter);
        Intrinsics.checkNotNullParameter("mapper", examinationMapper);
        Intrinsics.checkNotNullParameter("apiEndpointGateway", apiEndpointGateway);
        Intrinsics.checkNotNullParameter("userAgentBuilder", userAgentBuilder);
        Intrinsics.checkNotNullParameter("shortInfoResponseMapper", dateTimeMapper);
        Intrinsics.checkNotNullParameter("selectedEhrIdStorage", selectedEhrIdStorage);
        Intrinsics.checkNotNullParameter("fullExaminationResponseMapper", medicalInfoMapper2);
        // A new EmptyStub2 is made per call, so gateways built by separate get calls never share
        // one.
        EmptyStub2 runtimeConcurrentAttribute = new EmptyStub2();
        // The argument order differs from the field order, for example dateTimeFormatter is fourth
        // and examinationsApiService seventh. The order must follow ExaminationsGateway's
        // constructor, because several arguments could be mistaken for one another if swapped.
        return new ExaminationsGateway(cacheFileProvider, viewStateStore, downloadCompleteObserver, dateTimeFormatter, apiEndpointGateway, userAgentBuilder, examinationsApiService, selectedEhrIdStorage, runtimeConcurrentAttribute, examinationMapper, dateTimeMapper, medicalInfoMapper2);
    }

    public final Provider3<ViewStateStore> userAuthStorageProvider;

    public final Provider3<ExaminationsApiService> apiServiceProvider;

    public final Provider3<ExaminationMapper> mapperProvider;

    public final Provider3<ApiEndpointGateway> apiEndpointGatewayProvider;

    public final Provider3<DateTimeMapper> shortInfoResponseMapperProvider;

    public final Provider3<SelectedEhrIdStorage> selectedEhrIdStorageProvider;

    public final Provider3<MedicalInfoMapper2> fullExaminationResponseMapperProvider;

    /**
     * Parameters map to fields by position.
     */
    public ExaminationsFactory(CoreUtils coreUtils, Provider3 provider3, Provider3 provider32, Provider3 provider33, Provider3 provider34, Provider3 provider35, Provider3 provider36, Provider3 provider37, Provider3 provider38, Provider3 provider39, Provider3 provider310, Provider3 provider311) {
        // Positions are coreUtils, then directories, userAuthStorage, downloadOperator,
        // apiService, dateTimeFormatter, mapper, apiEndpointGateway, userAgentBuilder,
        // shortInfoResponseMapper, selectedEhrIdStorage and fullExaminationResponseMapper. The raw
        // Provider3 parameters go into typed fields without a check. A provider passed in the
        // wrong slot therefore surfaces only later, as a ClassCastException when get assigns its
        // result to a typed local.
        this.context = coreUtils;
        this.directoriesProvider = provider3;
        this.userAuthStorageProvider = provider32;
        this.downloadOperatorProvider = provider33;
        this.apiServiceProvider = provider34;
        this.dateTimeFormatterProvider = provider35;
        this.mapperProvider = provider36;
        this.apiEndpointGatewayProvider = provider37;
        this.userAgentBuilderProvider = provider38;
        this.shortInfoResponseMapperProvider = provider39;
        this.selectedEhrIdStorageProvider = provider310;
        this.fullExaminationResponseMapperProvider = provider311;
    }
}
