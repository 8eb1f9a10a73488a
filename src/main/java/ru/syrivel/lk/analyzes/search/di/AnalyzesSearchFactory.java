/*
 * Supplies view models for two screens from one provider class, with the int fixed at construction
 * choosing the branch on every get() call. Branch 0 builds a fragment-scoped search view model
 * through the Android ViewModelProvider and hands a creator the dependency providers unresolved.
 * Any other value resolves four providers and passes them to the success-appointment module's
 * static factory. The six fields are set once and carry different meanings per branch, so the slot
 * a provider fills decides what it must yield. Both branches pass their result to a non-null check
 * before returning it.
 */
package ru.syrivel.lk.analyzes.search.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.analyzes.search.view.AnalyzesSearchFragment;
import ru.syrivel.lk.appointments.make.success.screen.di.SuccessAppointmentModule;
import ru.syrivel.lk.appointments.make.success.screen.view.SuccessAppointmentCellBuilder;
import ru.syrivel.lk.appointments.make.success.screen.view.SuccessAppointmentFragment;

import unnamed.AnalyzesSearchModule;
import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.FeatureTogglesHolder;
import unnamed.NullChecks;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ReflectionFactoryHolder;
import unnamed.ScheduleViewModel2;
import unnamed.ViewModelFactoryBuilder;

public final class AnalyzesSearchFactory implements Provider2 {
    public final int switchId;
    public final Object module;
    public final Provider3 fragmentProvider;
    public final Provider3 eventTrackerProvider;
    public final Provider3 searchViewModelDelegateProvider;
    public final Provider3 sharingViewModelDelegateProvider;

    /**
     * Under the default branch, eventTrackerProvider, searchViewModelDelegateProvider and
     * sharingViewModelDelegateProvider supply the cell builder, appointment source and feature
     * toggles, so argument order, not the names, fixes what each provider must return.
     */
    public AnalyzesSearchFactory(Object module, Provider3 fragmentProvider, Provider3 eventTrackerProvider, Provider3 searchViewModelDelegateProvider, Provider2 sharingViewModelDelegateProvider, int switchId) {
        this.switchId = switchId;
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.searchViewModelDelegateProvider = searchViewModelDelegateProvider;
        this.sharingViewModelDelegateProvider = sharingViewModelDelegateProvider;
    }

    @Override
    public final Object get() {
        // switchId selects which binding this shared provider class serves
        switch (this.switchId) {
            case 0:
                AnalyzesSearchModule analyzesSearchModule = (AnalyzesSearchModule) this.module;
                AnalyzesSearchFragment fragment = (AnalyzesSearchFragment) this.fragmentProvider.get();
                // The result is discarded, and the call only makes a null module fail with
                // NullPointerException before any other work.
                analyzesSearchModule.getClass();
                NullChecks.checkNotNullParameter("fragment", fragment);
                // These checks test the provider objects themselves, not their values, because the
                // providers are handed on unresolved.
                NullChecks.checkNotNullParameter("eventTracker", (Object) this.eventTrackerProvider);
                NullChecks.checkNotNullParameter("searchViewModelDelegate", (Object) this.searchViewModelDelegateProvider);
                NullChecks.checkNotNullParameter("sharingViewModelDelegate", (Object) this.sharingViewModelDelegateProvider);
                Provider3 searchViewModelDelegateProvider = this.searchViewModelDelegateProvider;
                Provider3 sharingViewModelDelegateProvider = this.sharingViewModelDelegateProvider;
                ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
                // The creator receives providers rather than resolved objects, so dependencies are
                // fetched only if the creator actually runs.
                viewModelFactoryBuilder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(ScheduleViewModel2.class), new AnalyzesSearchModule$provideAnalyzesSearchViewModel$1(this.eventTrackerProvider, searchViewModelDelegateProvider, sharingViewModelDelegateProvider));
                // ViewModelProvider keyed on the fragment returns the instance already in that
                // fragment's store when one exists, so the creator runs only on the first request
                // and later calls return the same view model.
                Object obj = new ViewModelProvider(fragment, viewModelFactoryBuilder.build()).get(ScheduleViewModel2.class);
                AppointmentHelpers.checkProvidesNonNull(obj);
                return obj;
            // Every switchId other than 0 reaches this branch, including negative ones, and all
            // four providers are resolved in this order before the module call.
            default:
                SuccessAppointmentModule successAppointmentModule = (SuccessAppointmentModule) this.module;
                SuccessAppointmentFragment fragment2 = (SuccessAppointmentFragment) this.fragmentProvider.get();
                SuccessAppointmentCellBuilder successAppointmentCellBuilder = (SuccessAppointmentCellBuilder) this.eventTrackerProvider.get();
                AppointmentSourceProvider appointmentSourceProvider = (AppointmentSourceProvider) this.searchViewModelDelegateProvider.get();
                FeatureTogglesHolder featureTogglesHolder = (FeatureTogglesHolder) this.sharingViewModelDelegateProvider.get();
                successAppointmentModule.getClass();
                Object obj2 = SuccessAppointmentModule.provideViewModel(fragment2, successAppointmentCellBuilder, appointmentSourceProvider, featureTogglesHolder);
                AppointmentHelpers.checkProvidesNonNull(obj2);
                return obj2;
        }
    }
}
