/*
 * Builds the view model for the cosmetology-type search fragment, which is requested and returned
 * as a SearchToolbarScreen. The get() method resolves only the fragment and the toolbar
 * configuration delegate. The schedulers, search-state, use-case and error-message providers are
 * handed to the initializer unresolved. That initializer is registered for SearchToolbarScreen in
 * a one-entry factory, and the fragment-scoped androidx ViewModelProvider runs it only when the
 * fragment's store has no instance yet.
 */
package ru.syrivel.lk.appointments.make.services.cosmetology.search.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.appointments.make.services.cosmetology.search.view.CosmetologyTypesSearchFragment;
import ru.syrivel.lk.common.search.common.FindButtonFlagController;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.DoctorsSearchRouter;
import unnamed.ExceptionMessageMapper;
import unnamed.FeatureModuleProvider;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ProviderOfSearchState;
import unnamed.ReflectionFactoryHolder;
import unnamed.SearchToolbarScreen;
import unnamed.SurveySentResultMapper;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.AppointmentSearchParams;

public final class CosmetologyTypesSearchViewModelProvider implements Provider2 {
    public final SurveySentResultMapper module;

    public final Provider3<CosmetologyTypesSearchFragment> fragmentProvider;

    public final Provider3<AppointmentSourceProvider> schedulersProvider;

    public final Provider3<ExceptionMessageMapper> errorMessageFactoryProvider;

    public final Provider3<ProviderOfSearchState> searchViewModelDelegateProvider;

    public final Provider3<AppointmentSearchParams> cosmetologyListForDoctorUseCaseProvider;

    public final Provider3<FindButtonFlagController> toolbarConfigurationDelegateProvider;

    public CosmetologyTypesSearchViewModelProvider(SurveySentResultMapper module, Provider3 fragmentProvider, Provider3 schedulersProvider, FeatureModuleProvider errorMessageFactoryProvider, Provider3 searchViewModelDelegateProvider, Provider3 cosmetologyListForDoctorUseCaseProvider, DoctorsSearchRouter toolbarConfigurationDelegateProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.schedulersProvider = schedulersProvider;
        this.errorMessageFactoryProvider = errorMessageFactoryProvider;
        this.searchViewModelDelegateProvider = searchViewModelDelegateProvider;
        this.cosmetologyListForDoctorUseCaseProvider = cosmetologyListForDoctorUseCaseProvider;
        this.toolbarConfigurationDelegateProvider = toolbarConfigurationDelegateProvider;
    }

    @Override
    public final Object get() {
        CosmetologyTypesSearchFragment fragment = fragmentProvider.get();
        // This is the only collaborator resolved here, so the initializer holds this one delegate
        // instance while the others stay behind their providers.
        FindButtonFlagController toolbarConfigurationDelegate = toolbarConfigurationDelegateProvider.get();
        // The argument order differs from the constructor: the error-message provider comes after
        // the use-case provider, and the toolbar delegate goes last as an instance.
        CosmetologyTypesSearchModule$provideCosmetologyTypesSearchViewModel$1 initializer = new CosmetologyTypesSearchModule$provideCosmetologyTypesSearchViewModel$1(schedulersProvider,
                searchViewModelDelegateProvider, cosmetologyListForDoctorUseCaseProvider, errorMessageFactoryProvider, toolbarConfigurationDelegate);
        // The view model is created through an initializer-based factory scoped to the fragment
        ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
        // The initializer object is registered directly, with no casting lambda, so whatever it
        // returns when the factory calls it becomes the SearchToolbarScreen handed back below.
        factoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(SearchToolbarScreen.class), initializer);
        ViewModelFactory factory = factoryBuilder.build();
        // The class requested must be the same one the initializer was registered under; a
        // different key would leave the initializer-based factory with no matching entry and
        // creation would fail.
        SearchToolbarScreen viewModel = new ViewModelProvider(fragment, factory)
                .get(SearchToolbarScreen.class);
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
