/*
 * Supplies a FilterViewModel scoped to a vaccinations list fragment. get() resolves the fragment
 * and wraps the sharing and sort delegate providers, unresolved, in a
 * ProvideVaccinationsListViewModuleLambda initializer. It registers that initializer for
 * FilterViewModel's Kotlin class and asks an androidx ViewModelProvider owned by the fragment for
 * the instance. The factory is used only when the fragment's store lacks one.
 */
package ru.syrivel.lk.vaccinations.list.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.vaccinations.list.view.VaccinationsListFragment;

import unnamed.ReflectionFactoryHolder;
import unnamed.VaccinationsSortViewModelDelegate;
import unnamed.BundleFactory;
import unnamed.ViewModelFactory;
import unnamed.AppointmentAnalyticsScreen;
import unnamed.AppointmentHelpers;
import unnamed.FilterViewModel;
import unnamed.Provider2;
import unnamed.ViewModelFactoryBuilder;
import unnamed.Provider3;

public final class VaccinationsListViewModelProvider implements Provider2 {
    public final Provider3<VaccinationsListFragment> fragmentProvider;
    public final Provider3<AppointmentAnalyticsScreen> sharingViewModelDelegateProvider;
    public final Provider3<VaccinationsSortViewModelDelegate>
        sortablePagedListViewModelDelegateProvider;

    public final BundleFactory module;

    /**
     * Stores references only; the providers are first touched in get().
     */
    public VaccinationsListViewModelProvider(BundleFactory module, Provider3<VaccinationsListFragment> fragmentProvider,
                                             Provider3<AppointmentAnalyticsScreen> sharingViewModelDelegateProvider,
                                             Provider3<VaccinationsSortViewModelDelegate>
                                                 sortablePagedListViewModelDelegateProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.sharingViewModelDelegateProvider = sharingViewModelDelegateProvider;
        this.sortablePagedListViewModelDelegateProvider = sortablePagedListViewModelDelegateProvider;
    }
    
    @Override
    public Object get() {
        VaccinationsListFragment fragment = fragmentProvider.get();
        // Both delegate providers are passed as providers, so resolving them is left to the
        // initializer.
        ProvideVaccinationsListViewModuleLambda initializer =
            new ProvideVaccinationsListViewModuleLambda(
                sharingViewModelDelegateProvider, sortablePagedListViewModelDelegateProvider);
        // The view model is created through a factory and scoped to the fragment
        ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
        // Registration and lookup both use FilterViewModel, keeping the factory's key and the
        // requested class in step.
        factoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(FilterViewModel.class), initializer);
        ViewModelFactory factory = factoryBuilder.build();
        // A second call for the same fragment returns the cached view model.
        final FilterViewModel provideVaccinationListViewModel =
            new ViewModelProvider(fragment, factory).get(FilterViewModel.class);
        AppointmentHelpers.checkProvidesNonNull(provideVaccinationListViewModel);
        return provideVaccinationListViewModel;
    }
}
