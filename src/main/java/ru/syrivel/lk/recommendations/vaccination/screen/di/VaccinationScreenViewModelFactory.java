/*
 * Supplies a VaccinationViewModel scoped to a VaccinationScreenFragment each time the injection
 * graph calls get(). Each call resolves the fragment and six collaborators from the stored
 * providers and rejects any null. It then wraps the collaborators in a
 * VaccinationScreenModule$provideViewModel$1 initializer and registers that in a one-entry
 * ViewModelFactory. The fragment's ViewModelProvider returns the model already held for that
 * fragment, or builds one through that factory. The only state is the final provider fields set by
 * the constructor.
 */
package ru.syrivel.lk.recommendations.vaccination.screen.di;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.recommendations.vaccination.screen.view.VaccinationScreenCellsBuilder;
import ru.syrivel.lk.recommendations.vaccination.screen.view.VaccinationScreenFragment;

import unnamed.ReflectionFactoryHolder;
import unnamed.EhrGuardFactory;
import unnamed.VaccinationViewModel;
import unnamed.SelectedEhrLiveDataProvider;
import unnamed.ViewModelFactory;
import unnamed.ObserveVaccinationUseCaseFactory;
import unnamed.EhrSelectionObserver;
import unnamed.VaccinationInteractor;
import unnamed.AppointmentSourceProvider;
import unnamed.AppointmentHelpers;
import unnamed.ModelHolder7;
import unnamed.ViewHelpers2;
import unnamed.Provider3;
import unnamed.ViewModelFactoryBuilder;
import unnamed.Provider2;
import unnamed.SelectedEhrLiveDataProviderFactory;

public final class VaccinationScreenViewModelFactory implements Provider2 {
    public final ViewHelpers2 module;
    public final Provider3<VaccinationScreenFragment> fragmentProvider;
    public final Provider3<VaccinationInteractor> forceLoadUseCaseProvider;
    public final Provider3<ModelHolder7> observeVaccinationUseCaseProvider;
    public final Provider3<AppointmentSourceProvider> schedulersProvider;
    public final Provider3<SelectedEhrLiveDataProvider> selectedEhrLiveDataProvider;
    public final Provider3<VaccinationScreenCellsBuilder> cellsBuilderProvider;
    public final Provider3<EhrSelectionObserver> ehrGuardProvider;

    /**
     * Three arguments arrive as concrete factory types but are stored in Provider3 fields, so
     * those types must implement Provider3 for this to compile. Nothing is resolved or checked
     * until get().
     */
    public VaccinationScreenViewModelFactory(ViewHelpers2 module, Provider3 fragmentProvider, Provider3 forceLoadUseCaseProvider, ObserveVaccinationUseCaseFactory observeVaccinationUseCaseProvider, Provider3 schedulersProvider, SelectedEhrLiveDataProviderFactory selectedEhrLiveDataProvider, Provider3 cellsBuilderProvider, EhrGuardFactory ehrGuardProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.forceLoadUseCaseProvider = forceLoadUseCaseProvider;
        this.observeVaccinationUseCaseProvider = observeVaccinationUseCaseProvider;
        this.schedulersProvider = schedulersProvider;
        this.selectedEhrLiveDataProvider = selectedEhrLiveDataProvider;
        this.cellsBuilderProvider = cellsBuilderProvider;
        this.ehrGuardProvider = ehrGuardProvider;
    }

    @Override
    public final Object get() {
        // All seven providers are resolved on every call, even when the fragment already holds a
        // VaccinationViewModel and the initializer built below is never run.
        VaccinationScreenFragment fragment = this.fragmentProvider.get();
        VaccinationInteractor forceLoadUseCase = this.forceLoadUseCaseProvider.get();
        ModelHolder7 observeVaccinationUseCase = this.observeVaccinationUseCaseProvider.get();
        AppointmentSourceProvider schedulers = this.schedulersProvider.get();
        SelectedEhrLiveDataProvider selectedEhrLiveData = this.selectedEhrLiveDataProvider.get();
        VaccinationScreenCellsBuilder cellsBuilder = this.cellsBuilderProvider.get();
        EhrSelectionObserver ehrGuard = this.ehrGuardProvider.get();
        ViewHelpers2 viewHelpers2 = this.module;
        // Calling getClass() on a null module throws NullPointerException, so a missing module
        // fails here before any model is built.
        viewHelpers2.getClass();
        // Each check fails at once with the quoted name if a provider returned null. The
        // selected-EHR value is reported under the name selectedEhrLiveDataProvider.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(forceLoadUseCase, "forceLoadUseCase");
        Intrinsics.checkNotNullParameter(observeVaccinationUseCase, "observeVaccinationUseCase");
        Intrinsics.checkNotNullParameter(schedulers, "schedulers");
        Intrinsics.checkNotNullParameter(selectedEhrLiveData, "selectedEhrLiveDataProvider");
        Intrinsics.checkNotNullParameter(cellsBuilder, "cellsBuilder");
        Intrinsics.checkNotNullParameter(ehrGuard, "ehrGuard");
        // Arguments are positional, so their order must match the initializer's constructor, and
        // it differs from the field order.
        VaccinationScreenModule$provideViewModel$1 initializer = new VaccinationScreenModule$provideViewModel$1(schedulers, forceLoadUseCase, observeVaccinationUseCase, cellsBuilder, selectedEhrLiveData, ehrGuard);
        ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
        factoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(VaccinationViewModel.class), initializer);
        ViewModelFactory viewModelFactory = factoryBuilder.build();
        // With the fragment as ViewModelStoreOwner, a repeat call for the same fragment, for
        // example after a configuration change, returns the stored instance and leaves the new
        // factory unused.
        VaccinationViewModel viewModel = new ViewModelProvider(fragment, viewModelFactory).get(VaccinationViewModel.class);
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
