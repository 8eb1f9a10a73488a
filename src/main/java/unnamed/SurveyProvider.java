/*
 * Dagger-style provider whose selector picks what get builds: 0 gives CovidServiceListPresenter
 * with the module as ColorSpaceUtils, any other value gives SurveyLoader2 with the module as
 * AddMedCardMapper. The same four providers are used in both branches, but what each supplies
 * depends on the selector, and each call creates a new instance.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.data.survey.api.service.SurveyApiService;

public final class SurveyProvider
implements Provider2 {
    public final int selector;
    public final Object module;
    public final Provider3 serviceProvider;
    public final Provider3 dataProvider;
    public final Provider3 builderProvider;
    public final Provider3 schedulersProvider;

    public SurveyProvider(Object module, Provider3 serviceProvider, Provider3 dataProvider, Provider3 builderProvider, Provider3 schedulersProvider, int n) {
        this.selector = n;
        this.module = module;
        this.serviceProvider = serviceProvider;
        this.dataProvider = dataProvider;
        this.builderProvider = builderProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public final Object get() {
        int n = this.selector;
        Provider3 schedulersProvider = this.schedulersProvider;
        Provider3 builderProvider = this.builderProvider;
        Provider3 dataProvider = this.dataProvider;
        Provider3 serviceProvider = this.serviceProvider;
        Object module = this.module;
        switch (n) {
            case 0: {
                // Throws ClassCastException if the module or a provider value does not match this
                // branch's types.
                ColorSpaceUtils covidModule = (ColorSpaceUtils)module;
                AppointmentCategoryArgs useCase = (AppointmentCategoryArgs)serviceProvider.get();
                DoctorsZeroDataState zeroDataFactory = (DoctorsZeroDataState)dataProvider.get();
                CellsBuilder cellsBuilder = (CellsBuilder)builderProvider.get();
                AppointmentSourceProvider schedulers = (AppointmentSourceProvider)schedulersProvider.get();
                // getClass only throws NullPointerException for a null module.
                covidModule.getClass();
                // Each check throws with the named parameter if a provider returned null.
                Intrinsics.checkNotNullParameter(useCase, "getCovidServiceListUseCase");
                Intrinsics.checkNotNullParameter(zeroDataFactory, "zeroDataFactory");
                Intrinsics.checkNotNullParameter(cellsBuilder, "cellsBuilder");
                Intrinsics.checkNotNullParameter(schedulers, "schedulers");
                // The constructor order differs from the fetch order: schedulers, zero-data
                // factory, cells builder, then use case.
                return new CovidServiceListPresenter(schedulers, zeroDataFactory, cellsBuilder, useCase);
            }
            default: {
                AddMedCardMapper surveyModule = (AddMedCardMapper)module;
                // In this branch the field names do not match the roles: dataProvider gives the
                // storage, builderProvider the result mapper and schedulersProvider the request
                // mapper.
                SurveyApiService service = (SurveyApiService)serviceProvider.get();
                SelectedEhrIdStorage storage = (SelectedEhrIdStorage)dataProvider.get();
                ErrorMessageHandler resultMapper = (ErrorMessageHandler)builderProvider.get();
                ItemModelMapper requestMapper = (ItemModelMapper)schedulersProvider.get();
                surveyModule.getClass();
                Intrinsics.checkNotNullParameter(service, "apiService");
                Intrinsics.checkNotNullParameter(storage, "selectedEhrIdStorage");
                Intrinsics.checkNotNullParameter(resultMapper, "surveySentResultMapper");
                Intrinsics.checkNotNullParameter(requestMapper, "surveyAnswersListRequestMapper");
                return new SurveyLoader2(service, storage, resultMapper, requestMapper);
            }
        }
    }
}
