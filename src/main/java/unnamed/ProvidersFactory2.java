/*
 * Builds one of seven dependency-graph objects in get(), picked by a fixed index, from a module
 * object and the values of two other providers. The index set at construction decides which
 * classes the module and both provider values are cast to, so all three must match that branch. On
 * every call both providers are read first, then the module is touched, and the two values go to a
 * constructor or to a static factory on the module's class.
 */
package unnamed;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.download.delegate.DownloadFileFragmentDelegate;
import ru.syrivel.lk.examinations.detail.view.ExaminationDetailFragment;
import ru.syrivel.lk.glide.GlideUrlBuilder;
import ru.syrivel.lk.hearingtest.hearingtestresultsstep.di.HearingTestResultsStepModule;
import ru.syrivel.lk.hearingtest.hearingtestresultsstep.view.HearingTestResultsStepFragment;
import ru.syrivel.lk.referrals.operationcost.di.OperationCostModule;
import ru.syrivel.lk.referrals.operationcost.view.OperationCostFragment;

public final class ProvidersFactory2 implements Provider {
    /**
     * Branch selector for get(): values 0 to 5 have their own cases, and any other value, negative
     * included, falls through to the default branch.
     */
    public final int index;
    /**
     * Receiver for the chosen branch. Each case casts it to a different class, so a module that
     * does not match the index throws ClassCastException when get() runs.
     */
    public final Object module;
    /**
     * Read before secondProvider on every call; its value is cast to the first dependency type of
     * the selected branch.
     */
    public final DependencyProvider firstProvider;
    public final DependencyProvider secondProvider;

    public ProvidersFactory2(Object module, DependencyProvider first, DependencyProvider second, int index) {
        this.index = index;
        this.module = module;
        this.firstProvider = first;
        this.secondProvider = second;
    }

    @Override
    public Object get() {
        // For example, index 1 casts the module to AppointmentHelpers and returns a DateHelper,
        // while index 6 or -1 reaches default and returns an AttachmentUrlProvider.
        switch (index) {
            case 0: {
                NetworkModule$Companion networkModule = (NetworkModule$Companion) module;
                ConverterFactoryHolder errorBodyConverter = (ConverterFactoryHolder) firstProvider.get();
                NullableStringConverter conditionsMapper = (NullableStringConverter) secondProvider.get();
                // getClass() dereferences the module and its result is discarded, so a null module
                // throws NullPointerException here, before any object is built.
                networkModule.getClass();
                // Each resolved dependency is passed with its parameter name to ParameterChecks
                // before the mapper is constructed.
                ParameterChecks.requireNonNullParameter("errorBodyConverter", errorBodyConverter);
                ParameterChecks.requireNonNullParameter("conditionsMapper", conditionsMapper);
                return new PlainTextMapper(errorBodyConverter, conditionsMapper);
            }
            case 1: {
                AppointmentHelpers appointmentHelpers = (AppointmentHelpers) module;
                StringProviderWrapper resourcesManager = (StringProviderWrapper) firstProvider.get();
                DateTimeFormatter dateTimeFormatter = (DateTimeFormatter) secondProvider.get();
                appointmentHelpers.getClass();
                ParameterChecks.requireNonNullParameter("resourcesManager", resourcesManager);
                ParameterChecks.requireNonNullParameter("dateTimeFormatter", dateTimeFormatter);
                // The constructor takes the formatter first and the resources second, the reverse
                // of the order the providers are read in.
                return new DateHelper(dateTimeFormatter, resourcesManager);
            }
            case 2: {
                ContextExtensions contextExtensions = (ContextExtensions) module;
                ExaminationDetailFragment fragment = (ExaminationDetailFragment) firstProvider.get();
                LookupBackupQueue downloadFileDelegate = (LookupBackupQueue) secondProvider.get();
                contextExtensions.getClass();
                ParameterChecks.requireNonNullParameter("fragment", fragment);
                ParameterChecks.requireNonNullParameter("downloadFileDelegate", downloadFileDelegate);
                return new DownloadFileFragmentDelegate<>(fragment, downloadFileDelegate);
            }
            case 3: {
                HearingTestResultsStepModule hearingTestModule = (HearingTestResultsStepModule) module;
                HearingTestResultsStepFragment fragment = (HearingTestResultsStepFragment) firstProvider.get();
                SessionService sessionService = (SessionService) secondProvider.get();
                hearingTestModule.getClass();
                // The view model comes from the module's static factory instead of a constructor
                // and goes through AppointmentHelpers.checkProvided before it is returned.
                HearingTestResultsStepViewModel viewModel =
                        HearingTestResultsStepModule.provideHearingTestResultsStepViewModel(fragment, sessionService);
                AppointmentHelpers.checkProvided(viewModel);
                return viewModel;
            }
            case 4: {
                GeneralRecommendationModule recommendationModule = (GeneralRecommendationModule) module;
                GetSelectedEhrUseCase getSelectedEhrUseCase = (GetSelectedEhrUseCase) firstProvider.get();
                GetGeneralRecommendationProfileUseCase getGeneralRecommendationProfileUseCase =
                        (GetGeneralRecommendationProfileUseCase) secondProvider.get();
                recommendationModule.getClass();
                ParameterChecks.requireNonNullParameter("getSelectedEhrUseCase", getSelectedEhrUseCase);
                ParameterChecks.requireNonNullParameter("getGeneralRecommendationProfileUseCase",
                        getGeneralRecommendationProfileUseCase);
                return new AppGraphEntryPointProvider(getSelectedEhrUseCase, getGeneralRecommendationProfileUseCase);
            }
            case 5: {
                OperationCostModule operationCostModule = (OperationCostModule) module;
                OperationCostFragment fragment = (OperationCostFragment) firstProvider.get();
                SessionService sessionService = (SessionService) secondProvider.get();
                operationCostModule.getClass();
                // Built the same way as the hearing test view model in case 3, from the fragment
                // and the session service.
                OperationCostViewModel viewModel =
                        OperationCostModule.provideOperationCostViewModel(fragment, sessionService);
                AppointmentHelpers.checkProvided(viewModel);
                return viewModel;
            }
            // Catches every index outside 0 to 5, so a mistyped index silently builds an
            // attachment URL provider here unless the module cast fails first.
            default: {
                AnxietyTestDataModule dataModule = (AnxietyTestDataModule) module;
                UpdateUserProfileUseCaseFactory buildFullApiUrlUseCase =
                        (UpdateUserProfileUseCaseFactory) firstProvider.get();
                GlideUrlBuilder glideUrlBuilder = (GlideUrlBuilder) secondProvider.get();
                dataModule.getClass();
                ParameterChecks.requireNonNullParameter("buildFullApiUrlUseCase", buildFullApiUrlUseCase);
                ParameterChecks.requireNonNullParameter("glideUrlBuilder", glideUrlBuilder);
                return new AttachmentUrlProvider(buildFullApiUrlUseCase, glideUrlBuilder);
            }
        }
    }
}
