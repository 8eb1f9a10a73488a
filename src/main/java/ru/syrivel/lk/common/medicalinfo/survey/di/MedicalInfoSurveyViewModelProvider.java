/*
 * Builds the medical info survey view model each time get() is called. It resolves nine
 * dependencies from the stored providers, checks each by name, and passes them to a
 * MedicalInfoSurveyViewModelFactory. That factory is registered as the initializer for the view
 * model class in a ViewModelFactoryBuilder. The built factory is then handed to an androidx
 * ViewModelProvider bound to the dialog fragment. Because that provider keeps view models in the
 * fragment's ViewModelStore, a later call for the same fragment returns the stored instance, and
 * the factory only runs when no instance exists yet.
 */
package ru.syrivel.lk.common.medicalinfo.survey.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.common.medicalinfo.survey.MedicalInfoSurveyDialogArguments;
import ru.syrivel.lk.common.medicalinfo.survey.view.MedicalInfoSurveyCellsBuilder;
import ru.syrivel.lk.common.medicalinfo.survey.view.MedicalInfoSurveyDialogFragment;
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.survey.model.SurveyCellsHandler;

import unnamed.ComponentRegistry;
import unnamed.CommonGetSurveyUseCase;
import unnamed.CommonGetSurveyUseCaseProvider;
import unnamed.CommonSendSurveyUseCase;
import unnamed.GetSelectedEhrIdUseCase;
import unnamed.MedicalInfoSurveyViewModel;
import unnamed.NullChecks;
import unnamed.Provider;
import unnamed.Provider2;
import unnamed.ReflectionFactoryHolder;
import unnamed.SchedulerProvider;
import unnamed.SurveyCellsHandlerProvider;
import unnamed.SwitchingProvider27;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ViewReflector;
import unnamed.ZeroDataFactoryProvider;

/**
 * Provides the {@link MedicalInfoSurveyViewModel} scoped to the survey dialog fragment.
 */
public final class MedicalInfoSurveyViewModelProvider implements Provider {

    public final ViewReflector component;
    /**
     * Each dependency is held as an unresolved provider, and get() calls every one of them on each
     * invocation.
     */
    public final Provider2<MedicalInfoSurveyDialogFragment> fragmentProvider;
    public final Provider2<MedicalInfoSurveyDialogArguments> argumentsProvider;
    public final Provider2<MedicalInfoSurveyCellsBuilder> cellsBuilderProvider;
    public final Provider2<SurveyCellsHandler> cellsHandlerProvider;
    public final Provider2<SchedulerProvider> schedulersProvider;
    public final Provider2<DefaultZeroDataFactory> zeroDataFactoryProvider;
    public final Provider2<CommonGetSurveyUseCase> commonGetSurveyUseCaseProvider;
    public final Provider2<CommonSendSurveyUseCase> commonSendSurveyUseCaseProvider;
    public final Provider2<GetSelectedEhrIdUseCase> selectedEhrIdUseCaseProvider;

    /**
     * The constructor only stores the providers, some passed as raw Provider2 and some as concrete
     * provider types, in typed fields; nothing is resolved until get().
     */
    public MedicalInfoSurveyViewModelProvider(ViewReflector component, Provider2 fragmentProvider, Provider2 argumentsProvider,
                                              Provider2 cellsBuilderProvider, SurveyCellsHandlerProvider cellsHandlerProvider,
                                              Provider2 schedulersProvider, ZeroDataFactoryProvider zeroDataFactoryProvider,
                                              CommonGetSurveyUseCaseProvider commonGetSurveyUseCaseProvider, SwitchingProvider27 commonSendSurveyUseCaseProvider,
                                              Provider2 selectedEhrIdUseCaseProvider) {
        this.component = component;
        this.fragmentProvider = fragmentProvider;
        this.argumentsProvider = argumentsProvider;
        this.cellsBuilderProvider = cellsBuilderProvider;
        this.cellsHandlerProvider = cellsHandlerProvider;
        this.schedulersProvider = schedulersProvider;
        this.zeroDataFactoryProvider = zeroDataFactoryProvider;
        this.commonGetSurveyUseCaseProvider = commonGetSurveyUseCaseProvider;
        this.commonSendSurveyUseCaseProvider = commonSendSurveyUseCaseProvider;
        this.selectedEhrIdUseCaseProvider = selectedEhrIdUseCaseProvider;
    }

    @Override
    public Object get() {
        // All nine providers are called on every get(), even when the fragment already holds a
        // view model and the new factory goes unused, so each call may create fresh dependency
        // instances.
        final MedicalInfoSurveyDialogFragment fragment = fragmentProvider.get();
        final MedicalInfoSurveyDialogArguments arguments = argumentsProvider.get();
        final MedicalInfoSurveyCellsBuilder cellsBuilder = cellsBuilderProvider.get();
        final SurveyCellsHandler cellsHandler = cellsHandlerProvider.get();
        final SchedulerProvider schedulers = schedulersProvider.get();
        final DefaultZeroDataFactory zeroDataFactory = zeroDataFactoryProvider.get();
        final CommonGetSurveyUseCase commonGetSurveyUseCase = commonGetSurveyUseCaseProvider.get();
        final CommonSendSurveyUseCase commonSendSurveyUseCase = commonSendSurveyUseCaseProvider.get();
        final GetSelectedEhrIdUseCase selectedEhrIdUseCase = selectedEhrIdUseCaseProvider.get();
        // The checks run only after every provider has been called, so a null dependency is
        // reported by its parameter name before any factory or view model is built.
        NullChecks.checkNotNullParameter("fragment", fragment);
        NullChecks.checkNotNullParameter("arguments", arguments);
        NullChecks.checkNotNullParameter("cellsBuilder", cellsBuilder);
        NullChecks.checkNotNullParameter("cellsHandler", cellsHandler);
        NullChecks.checkNotNullParameter("schedulers", schedulers);
        NullChecks.checkNotNullParameter("zeroDataFactory", zeroDataFactory);
        NullChecks.checkNotNullParameter("commonGetSurveyUseCase", commonGetSurveyUseCase);
        NullChecks.checkNotNullParameter("commonSendSurveyUseCase", commonSendSurveyUseCase);
        NullChecks.checkNotNullParameter("getSelectedEhrIdUseCase", selectedEhrIdUseCase);
        // Arguments follow the factory constructor's own order, which differs from the field order
        // here; keep that order when adding or moving a dependency.
        final MedicalInfoSurveyViewModelFactory factory = new MedicalInfoSurveyViewModelFactory(
                arguments,
                schedulers,
                zeroDataFactory,
                cellsHandler,
                commonSendSurveyUseCase,
                commonGetSurveyUseCase,
                cellsBuilder,
                selectedEhrIdUseCase
        );
        // Register the initializer for the view model class and build the factory from it
        final ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
        // The initializer is keyed by the Kotlin class of MedicalInfoSurveyViewModel, the same
        // class requested from ViewModelProvider below, so the built factory can match that
        // request to this initializer.
        factoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(MedicalInfoSurveyViewModel.class), factory);
        final ViewModelFactory viewModelFactory = factoryBuilder.build();
        // The fragment is the store owner, so the view model is tied to the dialog's
        // ViewModelStore rather than to this provider.
        final MedicalInfoSurveyViewModel medicalInfoSurveyViewModel =
                new ViewModelProvider(fragment, viewModelFactory).get(MedicalInfoSurveyViewModel.class);
        // Confirms the provided value is non-null before it is returned.
        ComponentRegistry.checkProvidesNonNull(medicalInfoSurveyViewModel);
        return medicalInfoSurveyViewModel;
    }
}
