/*
 * Supplies five screen-level objects from one class, chosen by classId, each built from a module
 * object and four upstream providers. get reads all four providers in order from first to fourth
 * and casts their values to the types the chosen binding needs. It then null-checks those values
 * and passes them in the same order to a constructor. The module is used only for a null check
 * through getClass. No result is cached, so each call builds a new object.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.analyzes.detail.model.builders.AnalysisDetailCellsBuilder;
import ru.syrivel.lk.data.onboarding.dynamic.api.OnboardingDynamicApiService;
import ru.syrivel.lk.data.survey.api.service.SurveyApiService;

public final class ScreenDependencyProvider implements Provider2 {
    public final int classId;
    public final Object module;
    public final Provider3 provider;
    public final Provider3 secondProvider;
    public final Provider3 thirdProvider;
    public final Provider3 fourthProvider;

    /**
     * The four providers are positional: their order must match the constructor arguments of the
     * binding selected by classId, since get casts p1 to p4 by position.
     */
    public ScreenDependencyProvider(Object module, Provider3 provider, Provider3 secondProvider, Provider3 thirdProvider, Provider3 fourthProvider, int classId) {
        this.classId = classId;
        this.module = module;
        this.provider = provider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        int i = this.classId;
        Provider3 p4 = this.fourthProvider;
        Provider3 p3 = this.thirdProvider;
        Provider3 p2 = this.secondProvider;
        Provider3 p1 = this.provider;
        Object mod = this.module;

        switch (i) {
            case 0: {
                ViewHelpers helpers = (ViewHelpers) mod;
                // All four provider values are fetched before any null check runs, so a failing
                // check reports only after every upstream provider has been called.
                MedicalInfoTableMapper medicalInfoBuilder = (MedicalInfoTableMapper) p1.get();
                PropertyCellMapper propertiesBuilder = (PropertyCellMapper) p2.get();
                ResourceProvider resources = (ResourceProvider) p3.get();
                DateTimeFormatter formatter = (DateTimeFormatter) p4.get();

                helpers.getClass();
                // The strings passed to each check name the value being checked, and they do not
                // always match the local type, as with "schedulers" for the
                // AppointmentSourceProvider in case 1.
                ParameterChecks.checkNotNullParameter("medicalInfoViewCellsBuilder", medicalInfoBuilder);
                ParameterChecks.checkNotNullParameter("propertiesBlockBuilder", propertiesBuilder);
                ParameterChecks.checkNotNullParameter("resourcesManager", resources);
                ParameterChecks.checkNotNullParameter("dateTimeFormatter", formatter);

                // Arguments go to the AnalysisDetailCellsBuilder constructor in the same order the
                // providers were read.
                return new AnalysisDetailCellsBuilder(medicalInfoBuilder, propertiesBuilder, resources, formatter);
            }

            case 1: {
                CollectionArrays arrays = (CollectionArrays) mod;
                AppointmentSourceProvider sources = (AppointmentSourceProvider) p1.get();
                NothingFoundZeroData zeroData = (NothingFoundZeroData) p2.get();
                ExceptionMessageMapper message = (ExceptionMessageMapper) p3.get();
                IdleStateFactory state = (IdleStateFactory) p4.get();

                arrays.getClass();
                ParameterChecks.checkNotNullParameter("schedulers", sources);
                ParameterChecks.checkNotNullParameter("zeroDataFactory", zeroData);
                ParameterChecks.checkNotNullParameter("errorMessageFactory", message);
                ParameterChecks.checkNotNullParameter("idleStateFactory", state);

                // RecommendationsPresenter receives the source, zero-data, error-message and
                // idle-state values in provider order.
                return new RecommendationsPresenter(sources, zeroData, message, state);
            }

            case 2: {
                CoreUtils utils = (CoreUtils) mod;
                OnboardingDynamicApiService api = (OnboardingDynamicApiService) p1.get();
                ChooseServiceViewModel viewModel = (ChooseServiceViewModel) p2.get();
                SettingsHolder holder = (SettingsHolder) p3.get();
                Callbacks callbacks = (Callbacks) p4.get();

                utils.getClass();
                ParameterChecks.checkNotNullParameter("apiService", api);
                ParameterChecks.checkNotNullParameter("responseMapper", viewModel);
                ParameterChecks.checkNotNullParameter("getCurrentEndpointUseCase", holder);
                ParameterChecks.checkNotNullParameter("onboardingToggleGateway", callbacks);

                // Builds the onboarding slides repository from the API service, mapper, endpoint
                // holder and toggle callbacks, again in provider order.
                return new OnboardingSlidesRepository(api, viewModel, holder, callbacks);
            }

            case 3: {
                AnxietyTestDataModule module = (AnxietyTestDataModule) mod;
                ObserveRecommendationsUseCase observeUseCase = (ObserveRecommendationsUseCase) p1.get();
                ItemPair generalUseCase = (ItemPair) p2.get();
                ValuePair2 personalUseCase = (ValuePair2) p3.get();
                ModelHolder7 vaccinationUseCase = (ModelHolder7) p4.get();

                module.getClass();
                ParameterChecks.checkNotNullParameter("observerRecommendationsUseCase", observeUseCase);
                ParameterChecks.checkNotNullParameter("hasGeneralRecommendationUseCase", generalUseCase);
                ParameterChecks.checkNotNullParameter("hasPersonalRecommendationsUseCase", personalUseCase);
                ParameterChecks.checkNotNullParameter("observeRecommendationVaccinationUseCase", vaccinationUseCase);

                // The four recommendation use cases are bundled into one ContextBundle in the
                // order observe, general, personal, vaccination.
                return new ContextBundle(observeUseCase, generalUseCase, personalUseCase, vaccinationUseCase);
            }

            // Any classId other than 0 to 3 falls through to the survey repository binding, which
            // expects a FragmentNavUtils module.
            default: {
                FragmentNavUtils utils = (FragmentNavUtils) mod;
                SurveyApiService api = (SurveyApiService) p1.get();
                SurveyLoader loader = (SurveyLoader) p2.get();
                ErrorMessageHandler handler = (ErrorMessageHandler) p3.get();
                ItemModelMapper mapper = (ItemModelMapper) p4.get();

                utils.getClass();
                ParameterChecks.checkNotNullParameter("surveyApiService", api);
                ParameterChecks.checkNotNullParameter("responseMapper", loader);
                ParameterChecks.checkNotNullParameter("responseAnswerMapper", handler);
                ParameterChecks.checkNotNullParameter("surveyAnswerListRequestMapper", mapper);

                return new SurveyRepository(api, loader, handler, mapper);
            }
        }
    }
}
