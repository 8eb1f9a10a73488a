/*
 * Builds a DashboardRepositoryImpl from thirteen injected dependencies each time get is called.
 * The constructor stores one provider per dependency plus a module. get pulls a value from every
 * provider, checks the module and each value for null, and then passes the values to the
 * repository constructor in that constructor's own parameter order. Nothing is cached here, so
 * each call yields a new repository, while the values inside depend on how each provider behaves.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.data.dashboard.api.services.DashboardApiService;

public final class DashboardPresenterFactory implements rkXoThSWNz9VS {
    /**
     * Field names do not always match the types they hold: this one yields a
     * SingleFlatMapProvider, which is passed on as the referrals gateway.
     */
    public final Provider3<SingleFlatMapProvider> referralsGatewayProvider;
    public final Provider3<EcoResponseMapper> ecoResponseMapperProvider;
    public final Provider3<EcoCollapseStateStorage> ecoCollapseStateStorageProvider;
    public final Provider3<DateTimeFormatter> dateTimeFormatterProvider;
    public final Provider3<DashboardApiService> dashboardApiServiceProvider;
    public final Provider3<ConfigurableBannerGetUseCase> configurableBannerGetUseCaseProvider;
    public final Provider3<SelectedEhrIdStorage> selectedEhrIdStorageProvider;
    public final Provider3<SummarySectionsMapper> cardsMapperProvider;
    public final Provider3<AppointmentsListFutureResponseMapper> futureResponseMapperProvider;
    /**
     * Holds a BannerVisibilityFilter despite its name; its null check reports it as
     * appointmentsListPastResponseMapper.
     */
    public final Provider3<BannerVisibilityFilter> pastResponseMapperProvider;
    public final Provider3<DashboardBannerMapper> bannersResponseMapperProvider;
    public final Provider3<EcoStepStorage> ecoStepStorageProvider;
    /**
     * Only checked for null in get; none of its methods is called.
     */
    public final kJKe1IGhmJ module;
    /**
     * Yields an AppointmentSourceProvider, which the null check names schedulers.
     */
    public final Provider3<AppointmentSourceProvider> schedulersProvider;

    /**
     * The factory arguments are stored directly as Provider3 fields, so each must itself be a
     * Provider3 of the matching type. No null checks run here, so a missing provider fails only
     * when get calls it.
     */
    public DashboardPresenterFactory(kJKe1IGhmJ module, DashboardApiServiceFactory dashboardApiServiceFactory, SwitchingProvider16 switchingProvider16, Provider3 selectedEhrIdStorageProvider, CardsMapperFactory cardsMapperFactory, FutureResponseMapperFactory futureResponseMapperFactory, PastResponseMapperFactory pastResponseMapperFactory, BannersResponseMapperFactory bannersResponseMapperFactory, Provider3 ecoStepStorageProvider, ReferralsGatewayFactory referralsGatewayFactory, EcoResponseMapperFactory ecoResponseMapperFactory, Provider3 ecoCollapseStateStorageProvider, Provider3 dateTimeFormatterProvider, Provider3 schedulersProvider) {
        this.module = module;
        this.dashboardApiServiceProvider = dashboardApiServiceFactory;
        this.configurableBannerGetUseCaseProvider = switchingProvider16;
        this.selectedEhrIdStorageProvider = selectedEhrIdStorageProvider;
        this.cardsMapperProvider = cardsMapperFactory;
        this.futureResponseMapperProvider = futureResponseMapperFactory;
        this.pastResponseMapperProvider = pastResponseMapperFactory;
        this.bannersResponseMapperProvider = bannersResponseMapperFactory;
        this.ecoStepStorageProvider = ecoStepStorageProvider;
        this.referralsGatewayProvider = referralsGatewayFactory;
        this.ecoResponseMapperProvider = ecoResponseMapperFactory;
        this.ecoCollapseStateStorageProvider = ecoCollapseStateStorageProvider;
        this.dateTimeFormatterProvider = dateTimeFormatterProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public final Object get() {
        // Every provider is queried before any check runs, so a provider that throws stops
        // construction before a null value from another provider is reported.
        DashboardApiService dashboardApiService = this.dashboardApiServiceProvider.get();
        ConfigurableBannerGetUseCase configurableBannerGetUseCase = this.configurableBannerGetUseCaseProvider.get();
        SelectedEhrIdStorage selectedEhrIdStorage = this.selectedEhrIdStorageProvider.get();
        SummarySectionsMapper summarySectionsMapper = this.cardsMapperProvider.get();
        AppointmentsListFutureResponseMapper appointmentsListFutureResponseMapper = this.futureResponseMapperProvider.get();
        BannerVisibilityFilter bannerVisibilityFilter = this.pastResponseMapperProvider.get();
        DashboardBannerMapper dashboardBannerMapper = this.bannersResponseMapperProvider.get();
        EcoStepStorage ecoStepStorage = this.ecoStepStorageProvider.get();
        SingleFlatMapProvider singleFlatMapProvider = this.referralsGatewayProvider.get();
        EcoResponseMapper ecoResponseMapper = this.ecoResponseMapperProvider.get();
        EcoCollapseStateStorage ecoCollapseStateStorage = this.ecoCollapseStateStorageProvider.get();
        DateTimeFormatter dateTimeFormatter = this.dateTimeFormatterProvider.get();
        AppointmentSourceProvider appointmentSourceProvider = this.schedulersProvider.get();
        // Calling getClass on the module throws NullPointerException when the module is null,
        // which makes it the module's null check.
        this.module.getClass();
        // Each check throws when its value is null, and the message carries the quoted name rather
        // than the local variable name, so a null SummarySectionsMapper is reported as
        // cardsMapper.
        Intrinsics.checkNotNullParameter(dashboardApiService, "dashboardApiService");
        Intrinsics.checkNotNullParameter(configurableBannerGetUseCase, "configurableBannerGetUseCase");
        Intrinsics.checkNotNullParameter(selectedEhrIdStorage, "selectedEhrIdStorage");
        Intrinsics.checkNotNullParameter(summarySectionsMapper, "cardsMapper");
        Intrinsics.checkNotNullParameter(appointmentsListFutureResponseMapper, "appointmentsListFutureResponseMapper");
        Intrinsics.checkNotNullParameter(bannerVisibilityFilter, "appointmentsListPastResponseMapper");
        Intrinsics.checkNotNullParameter(dashboardBannerMapper, "dashboardGetBannersResponseMapper");
        Intrinsics.checkNotNullParameter(ecoStepStorage, "ecoStepStorage");
        Intrinsics.checkNotNullParameter(singleFlatMapProvider, "referralsGateway");
        Intrinsics.checkNotNullParameter(ecoResponseMapper, "ecoResponseMapper");
        Intrinsics.checkNotNullParameter(ecoCollapseStateStorage, "ecoCollapseStateStorage");
        Intrinsics.checkNotNullParameter(dateTimeFormatter, "dateTimeFormatter");
        Intrinsics.checkNotNullParameter(appointmentSourceProvider, "schedulers");
        // The arguments follow DashboardRepositoryImpl's parameter order, not the constructor's:
        // the date formatter and AppointmentSourceProvider come first, and SingleFlatMapProvider
        // comes last.
        return new DashboardRepositoryImpl(dateTimeFormatter, appointmentSourceProvider, appointmentsListFutureResponseMapper, bannerVisibilityFilter, selectedEhrIdStorage, dashboardApiService, dashboardBannerMapper, ecoResponseMapper, ecoCollapseStateStorage, ecoStepStorage, summarySectionsMapper, configurableBannerGetUseCase, singleFlatMapProvider);
    }
}
