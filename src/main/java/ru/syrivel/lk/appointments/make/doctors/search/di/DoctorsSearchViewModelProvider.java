/*
 * Returns one of two objects from a single get(), chosen by the integer id fixed at construction:
 * a DoctorSearchViewModel scoped to the fragment from fragmentProvider, or a new
 * StoriesDependencies bundle. Both branches share the same module object and four providers, but
 * their meaning changes with the id. The module must be a FormatHelper for id 0 and an
 * AppointmentHelpers otherwise, or the cast in get() throws ClassCastException.
 */
package ru.syrivel.lk.appointments.make.doctors.search.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.appointments.make.doctors.search.view.DoctorsSearchFragment;
import ru.syrivel.lk.common.search.common.FindButtonFlagController;
import ru.syrivel.lk.data.stories.api.StoriesApiService;

import unnamed.FormatHelper;
import unnamed.ReflectionFactoryHolder;
import unnamed.NullChecks;
import unnamed.ViewModelFactory;
import unnamed.SelectedEhrIdStorage;
import unnamed.BannerGroupMapper2;
import unnamed.AppointmentHelpers;
import unnamed.DashboardBannerStore;
import unnamed.StoriesDependencies;
import unnamed.Provider2;
import unnamed.ViewModelFactoryBuilder;
import unnamed.Provider3;
import unnamed.DoctorSearchViewModel;
import unnamed.OrderedParams;

public final class DoctorsSearchViewModelProvider implements Provider2 {
    public final Provider3 toolbarConfigurationDelegateProvider;
    public final Provider3 searchViewModelDelegateProvider;
    public final Provider3 eventTrackerProvider;
    public final Provider3 fragmentProvider;
    public final int providerId;
    public final Object module;

    /**
     * Fields are named for the id 0 branch. The default branch reads the same four providers as
     * the API service, banner store, selected EHR id storage and mapper.
     */
    public DoctorsSearchViewModelProvider(Object obj, Provider3 provider3, Provider3 provider32, Provider3 provider33, Provider3 provider34, int i) {
        this.providerId = i;
        this.module = obj;
        this.fragmentProvider = provider3;
        this.eventTrackerProvider = provider32;
        this.toolbarConfigurationDelegateProvider = provider33;
        this.searchViewModelDelegateProvider = provider34;
    }

    @Override
    public final Object get() {
        Provider3 provider3 = this.searchViewModelDelegateProvider;
        Provider3 provider32 = this.eventTrackerProvider;
        Provider3 provider33 = this.fragmentProvider;
        Provider3 provider34 = this.toolbarConfigurationDelegateProvider;
        int i = this.providerId;
        Object obj = this.module;
        // Id 0 builds the doctors search view model; any other id builds the stories dependencies.
        switch (i) {
            case 0:
                FormatHelper formatHelper = (FormatHelper) obj;
                DoctorsSearchFragment doctorsSearchFragment = (DoctorsSearchFragment) provider33.get();
                FindButtonFlagController findButtonFlagController = (FindButtonFlagController) provider34.get();
                // getClass() throws NullPointerException when the module is null; the module is
                // not used any further in this branch.
                formatHelper.getClass();
                NullChecks.checkParameter("fragment", doctorsSearchFragment);
                // The event tracker and search delegate are checked and passed on as providers
                // without being resolved, unlike the toolbar configuration, which is resolved with
                // get() above.
                NullChecks.checkParameter("eventTracker", provider32);
                NullChecks.checkParameter("toolbarConfigurationDelegate", findButtonFlagController);
                NullChecks.checkParameter("searchViewModelDelegate", provider3);
                DoctorSearchViewModelFactory doctorsSearchModule$provideDoctorsSearchViewModel$1 = new DoctorSearchViewModelFactory(provider32, provider3, findButtonFlagController);
                ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
                // The creator is keyed by the Kotlin class of DoctorSearchViewModel. The lambda
                // casts the incoming parameters to OrderedParams and the result back to the view
                // model type.
                viewModelFactoryBuilder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(DoctorSearchViewModel.class), params -> (DoctorSearchViewModel) doctorsSearchModule$provideDoctorsSearchViewModel$1.invoke((OrderedParams) params));
                ViewModelFactory build = viewModelFactoryBuilder.build();
                // ViewModelProvider returns the instance already held in the fragment's
                // ViewModelStore for this class, if there is one. So the factory runs only on the
                // first request per fragment, although each call still builds a new factory.
                DoctorSearchViewModel viewModel = new ViewModelProvider(doctorsSearchFragment, build).get(DoctorSearchViewModel.class);
                AppointmentHelpers.checkProvidesNonNull(viewModel);
                return viewModel;
            default:
                AppointmentHelpers appointmentHelpers = (AppointmentHelpers) obj;
                StoriesApiService storiesApiService = (StoriesApiService) provider33.get();
                DashboardBannerStore dashboardBannerStore = (DashboardBannerStore) provider32.get();
                SelectedEhrIdStorage selectedEhrIdStorage = (SelectedEhrIdStorage) provider34.get();
                BannerGroupMapper2 bannerGroupMapper2 = (BannerGroupMapper2) provider3.get();
                appointmentHelpers.getClass();
                NullChecks.checkParameter("apiService", storiesApiService);
                NullChecks.checkParameter("bannerStorage", dashboardBannerStore);
                NullChecks.checkParameter("selectedEhrIdStorage", selectedEhrIdStorage);
                NullChecks.checkParameter("mapper", bannerGroupMapper2);
                // Nothing is cached here: every call in this branch constructs a new
                // StoriesDependencies.
                return new StoriesDependencies(storiesApiService, dashboardBannerStore, selectedEhrIdStorage, bannerGroupMapper2);
        }
    }
}
