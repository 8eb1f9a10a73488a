/*
 * Injection provider with two roles chosen by id. Id 0 builds a DashboardCellsBuilder from five
 * dependencies, and any other id builds a PotentialDiagnosisSource. The module and the five
 * Provider2 slots mean different things in each branch. Every value goes through NullChecks under
 * a parameter name before construction, so a missing dependency surfaces at build time with that
 * name.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.dashboard.view.adapter.builders.DashboardCellsBuilder;
import ru.syrivel.lk.data.recommendations.diagnosis.api.service.TargetAppointmentApiService;

public final class DashboardCellsBuilderProvider implements Provider {
    // Selects which dependency get() builds
    public final int id;

    public final Provider2 secondProvider;
    public final Object module;

    public final Provider2 firstProvider;

    public final Provider2 fourthProvider;

    public final Provider2 thirdProvider;

    public final Provider2 fifthProvider;

    public DashboardCellsBuilderProvider(Object module, Provider2 firstProvider, Provider2 secondProvider, Provider2 thirdProvider, Provider2 fourthProvider, Provider2 fifthProvider, int id) {
        this.id = id;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
    }

    @Override
    public final Object get() {
        // Id 0 is the dashboard builder, and every other id takes the default branch. The same id
        // must go with a module of the matching type, or the cast fails.
        switch (this.id) {
            case 0:
                // Third, fourth and fifth are resolved first. First and second are checked as
                // providers and resolved only after all five checks pass.
                DashboardStoriesModule dashboardStoriesModule = (DashboardStoriesModule) this.module;
                DashboardBannerStore dashboardBannerStore = (DashboardBannerStore) this.thirdProvider.get();
                AbTestingPresenter abTestingPresenter = (AbTestingPresenter) this.fourthProvider.get();
                CuprumBannerMapper cuprumBannerMapper = (CuprumBannerMapper) this.fifthProvider.get();
                // The module is only dereferenced, which throws if it is null. None of its methods
                // are used.
                dashboardStoriesModule.getClass();
                NullChecks.checkNotNullParameter("resourcesManager", this.firstProvider);
                NullChecks.checkNotNullParameter("dateTimeFormatter", this.secondProvider);
                NullChecks.checkNotNullParameter("bannerStorage", dashboardBannerStore);
                NullChecks.checkNotNullParameter("abAchievementsUseCase", abTestingPresenter);
                NullChecks.checkNotNullParameter("cuprumBannersCellsBuilder", cuprumBannerMapper);
                // The result of get() is checked separately from the provider itself, because a
                // non-null provider can still yield null.
                Object obj = this.firstProvider.get();
                NullChecks.checkParameterIsNotNull("resourcesManager.get()", obj);
                ResourcesManager resourcesManager = (ResourcesManager) obj;
                Object obj2 = this.secondProvider.get();
                NullChecks.checkParameterIsNotNull("dateTimeFormatter.get()", obj2);
                return new DashboardCellsBuilder(resourcesManager, (DateTimeFormatter) obj2, dashboardBannerStore, abTestingPresenter, cuprumBannerMapper);
            default:
                BannerMapper bannerMapper = (BannerMapper) this.module;
                TargetAppointmentApiService targetAppointmentApiService = (TargetAppointmentApiService) this.firstProvider.get();
                TargetAppointmentMapper targetAppointmentMapper = (TargetAppointmentMapper) this.secondProvider.get();
                TargetAppointmentStorage targetAppointmentStorage = (TargetAppointmentStorage) this.thirdProvider.get();
                RecommendationsCountersRepository recommendationsCountersRepository = (RecommendationsCountersRepository) this.fourthProvider.get();
                AppSchedulers appSchedulers = (AppSchedulers) this.fifthProvider.get();
                bannerMapper.getClass();
                NullChecks.checkNotNullParameter("apiService", targetAppointmentApiService);
                NullChecks.checkNotNullParameter("mapper", targetAppointmentMapper);
                NullChecks.checkNotNullParameter("storage", targetAppointmentStorage);
                NullChecks.checkNotNullParameter("recommendationsCountersRepository", recommendationsCountersRepository);
                NullChecks.checkNotNullParameter("schedulers", appSchedulers);
                // The constructor takes the schedulers first, so the argument order differs from
                // the order in which the values were fetched.
                return new PotentialDiagnosisSource(appSchedulers, targetAppointmentApiService, targetAppointmentMapper, targetAppointmentStorage, recommendationsCountersRepository);
        }
    }
}
