/*
 * Creates one of two fragment-scoped view models, chosen by the index given at construction: 0
 * builds the appointment-type search view model, and any other value builds the deposit details
 * view model. The four raw providers are read in the same order in both branches but feed
 * different dependencies, and the field names match only the search branch. Each branch resolves
 * all providers, null-checks its module and returns the view model after a final non-null check.
 */
package ru.syrivel.lk.appointments.make.appointmentType.search.di;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import ru.syrivel.lk.appointments.make.appointmentType.search.model.SearchAppointmentTypeDelegate;
import ru.syrivel.lk.appointments.make.appointmentType.search.view.SearchAppointmentTypeFragment;
import ru.syrivel.lk.common.search.common.FindButtonFlagController;
import ru.syrivel.lk.payments.deposit.details.di.DepositDetailsModule;
import ru.syrivel.lk.payments.deposit.details.model.DepositDetailsViewModel;
import ru.syrivel.lk.payments.deposit.details.view.DepositDetailsFragment;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentTypeSearchViewModel;
import unnamed.ApiUrlBuilder;
import unnamed.DepositDetailsDataSource;
import unnamed.EventTracker;
import unnamed.Factory;
import unnamed.NullChecks;
import unnamed.OptionalDecisionMapper;
import unnamed.Provider;
import unnamed.ReflectionFactoryHolder;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class SearchOrDepositDetailsViewModelProvider implements Factory {
    /**
     * 0 selects the search branch; every other value, negative ones included, falls to the deposit
     * details branch.
     */
    public final int caseIndex;
    /**
     * Cast to OptionalDecisionMapper or DepositDetailsModule depending on caseIndex, so the caller
     * must pair the module type with the index or get throws ClassCastException.
     */
    public final Object module;
    public final Provider modelProvider;
    public final Provider fragmentProvider;
    public final Provider eventTrackerProvider;
    public final Provider toolbarConfigurationProvider;

    /**
     * Argument order matters: for the deposit case, provider must yield the
     * DepositDetailsFragment, provider2 the URL builder, provider3 the data source and provider4
     * the event tracker.
     */
    public SearchOrDepositDetailsViewModelProvider(Object obj, Provider provider, Provider provider2, Provider provider3, Provider provider4, int i) {
        this.caseIndex = i;
        this.module = obj;
        this.modelProvider = provider;
        this.fragmentProvider = provider2;
        this.eventTrackerProvider = provider3;
        this.toolbarConfigurationProvider = provider4;
    }

    @Override
    public final Object get() {
        switch (this.caseIndex) {
            case 0: {
                OptionalDecisionMapper optionalDecisionMapper = (OptionalDecisionMapper) this.module;
                // Values are fetched before any null check, so a failure inside a provider
                // surfaces first.
                SearchAppointmentTypeDelegate delegate = (SearchAppointmentTypeDelegate) this.modelProvider.get();
                SearchAppointmentTypeFragment fragment = (SearchAppointmentTypeFragment) this.fragmentProvider.get();
                EventTracker eventTracker = (EventTracker) this.eventTrackerProvider.get();
                FindButtonFlagController toolbarConfigurationDelegate = (FindButtonFlagController) this.toolbarConfigurationProvider.get();
                Objects.requireNonNull(optionalDecisionMapper);
                NullChecks.checkNotNullParameter("pagedSearchViewModelDelegate", delegate);
                NullChecks.checkNotNullParameter("fragment", fragment);
                NullChecks.checkNotNullParameter("eventTracker", eventTracker);
                NullChecks.checkNotNullParameter("toolbarConfigurationDelegate", toolbarConfigurationDelegate);
                // The fragment is not captured by the lambda; it only selects the ViewModelStore
                // on the following lines, so the lambda runs only when that store has no search
                // view model yet.
                SearchAppointmentTypeModule$provideViewModel$1 factory = new SearchAppointmentTypeModule$provideViewModel$1(delegate, eventTracker, toolbarConfigurationDelegate);
                ViewModelFactoryBuilder vmFactoryBuilder = new ViewModelFactoryBuilder();
                vmFactoryBuilder.addFactory(ReflectionFactoryHolder.getOrCreateKotlinClass(AppointmentTypeSearchViewModel.class), factory);
                ViewModelFactory viewModelFactory = vmFactoryBuilder.build();
                AppointmentTypeSearchViewModel viewModel = new ViewModelProvider(fragment, viewModelFactory).get(AppointmentTypeSearchViewModel.class);
                AppointmentHelpers.checkProvidesNonNull(viewModel);
                return viewModel;
            }
            default: {
                // Here modelProvider returns the fragment and fragmentProvider returns the URL
                // builder, matching the argument order that provideViewModel expects rather than
                // the field names.
                DepositDetailsModule depositDetailsModule = (DepositDetailsModule) this.module;
                DepositDetailsFragment fragment = (DepositDetailsFragment) this.modelProvider.get();
                ApiUrlBuilder openApiUrlBuilder = (ApiUrlBuilder) this.fragmentProvider.get();
                DepositDetailsDataSource depositDetailsDataSource = (DepositDetailsDataSource) this.eventTrackerProvider.get();
                EventTracker analyticsTracker = (EventTracker) this.toolbarConfigurationProvider.get();
                Objects.requireNonNull(depositDetailsModule);
                // Creation is delegated to the module's static method; the module instance is only
                // null-checked.
                DepositDetailsViewModel viewModel = DepositDetailsModule.provideViewModel(fragment, openApiUrlBuilder, depositDetailsDataSource, analyticsTracker);
                AppointmentHelpers.checkProvidesNonNull(viewModel);
                return viewModel;
            }
        }
    }
}
