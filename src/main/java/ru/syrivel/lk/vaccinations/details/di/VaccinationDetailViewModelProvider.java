/*
 * Supplies a VaccinationPresenter view model for a vaccination detail fragment each time get() is
 * called. The fragment and the detail arguments are read from their providers straight away. The
 * other dependency providers are handed, still unread, to a VaccinationPresenterFactory
 * initializer. That initializer is registered under the presenter's Kotlin class in a
 * ViewModelFactoryBuilder, and the built factory goes to an androidx ViewModelProvider owned by
 * the fragment. As a result, the factory is only consulted when the fragment's ViewModelStore does
 * not yet hold a VaccinationPresenter.
 */
package ru.syrivel.lk.vaccinations.details.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.appointments.preparation.di.SharingViewModelDelegateProvider;
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;
import ru.syrivel.lk.vaccinations.details.arguments.VaccinationDetailArguments;
import ru.syrivel.lk.vaccinations.details.view.VaccinationDetailFragment;

import unnamed.AccountHolder;
import unnamed.AppointmentAnalyticsScreen;
import unnamed.AppointmentHelpers;
import unnamed.AppointmentMappers;
import unnamed.AppointmentSourceProvider;
import unnamed.ReflectionFactoryHolder;
import unnamed.ResourceAccess;
import unnamed.SessionService;
import unnamed.ViewModelFactory;
import unnamed.VaccinationPresenter;
import unnamed.VaccinationDetailModule;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ViewModelFactoryBuilder;

/**
 * get() is declared through Provider2 to return Object, so the presenter's concrete type is not
 * visible to code that holds only that interface.
 */
public final class VaccinationDetailViewModelProvider implements Provider2 {
    public final Provider3<VaccinationDetailFragment> fragmentProvider;
    public final Provider3<AppointmentSourceProvider> schedulersProvider;
    public final Provider3<VaccinationDetailArguments> argumentsProvider;
    public final Provider3<AccountHolder> vaccinationUseCaseProvider;
    public final Provider3<AppointmentAnalyticsScreen> sharingViewModelDelegateProvider;
    public final Provider3<SessionService> eventTrackerProvider;
    public final Provider3<ResourceAccess>
        vaccinationDetailCellsBuilderProvider;
    public final Provider3<DefaultZeroDataFactory> zeroDataFactoryProvider;

    public final VaccinationDetailModule module;

    /**
     * Only stores references; no provider is called until get() runs.
     */
    public VaccinationDetailViewModelProvider(VaccinationDetailModule module, Provider3<VaccinationDetailFragment> fragmentProvider,
                                              Provider3<AppointmentSourceProvider> schedulersProvider,
                                              Provider3<VaccinationDetailArguments> argumentsProvider,
                                              Provider3<AccountHolder> vaccinationUseCaseProvider,
                                              SharingViewModelDelegateProvider sharingViewModelDelegateProvider,
                                              Provider3<SessionService> eventTrackerProvider,
                                              AppointmentMappers zeroDataFactoryProvider,
                                              Provider3<ResourceAccess>
                                                  vaccinationDetailCellsBuilderProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.schedulersProvider = schedulersProvider;
        this.argumentsProvider = argumentsProvider;
        this.vaccinationUseCaseProvider = vaccinationUseCaseProvider;
        this.sharingViewModelDelegateProvider = sharingViewModelDelegateProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.zeroDataFactoryProvider = zeroDataFactoryProvider;
        this.vaccinationDetailCellsBuilderProvider = vaccinationDetailCellsBuilderProvider;
    }
    
    @Override
    public Object get() {
        // The fragment serves as the ViewModelStoreOwner, so the presenter lives as long as that
        // fragment's store rather than as long as this provider.
        VaccinationDetailFragment fragment = fragmentProvider.get();
        // The arguments are fixed here, while schedulers, use case, sharing delegate, tracker,
        // zero-data factory and cells builder stay as providers inside the initializer.
        VaccinationDetailArguments arguments = argumentsProvider.get();
        VaccinationPresenterFactory initializer =
            new VaccinationPresenterFactory(arguments,
                schedulersProvider,
                vaccinationUseCaseProvider,
                sharingViewModelDelegateProvider,
                eventTrackerProvider, zeroDataFactoryProvider, vaccinationDetailCellsBuilderProvider);
        // The view model is created through a factory and scoped to the fragment
        ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
        // The key must be the same class that is requested from ViewModelProvider below; a
        // different key would leave the factory without an initializer for VaccinationPresenter.
        factoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(VaccinationPresenter.class), initializer);
        ViewModelFactory factory = factoryBuilder.build();
        // On a repeated call for the same fragment, the stored instance is returned and the newly
        // built initializer and factory go unused.
        final VaccinationPresenter provideVaccinationPresenter =
            new ViewModelProvider(fragment, factory).get(VaccinationPresenter.class);
        AppointmentHelpers.checkProvidesNonNull(provideVaccinationPresenter);
        return provideVaccinationPresenter;
    }
}
