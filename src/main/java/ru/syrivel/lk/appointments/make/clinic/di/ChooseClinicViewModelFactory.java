/*
 * Builds the clinic-choice view model for a fragment whenever the dependency graph asks for it.
 * Each get() call resolves the fragment and a SeenIdsHolder from their providers. The arguments,
 * SessionService, ChooseClinicPresenter and LocationFragment providers are passed on still
 * unresolved, wrapped in ChooseClinicModule$provideChooseClinicViewModel$1. That wrapper is
 * registered in a one-entry ViewModelFactory, and a ViewModelProvider scoped to the fragment
 * returns the DepartmentMapViewModel.
 */
package ru.syrivel.lk.appointments.make.clinic.di;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.appointments.make.clinic.view.ChooseClinicFragment;
import ru.syrivel.lk.appointments.make.clinic.view.args.ChooseClinicArguments;

import unnamed.ReflectionFactoryHolder;
import unnamed.SeenIdsHolder;
import unnamed.DepartmentMapViewModel;
import unnamed.SessionService;
import unnamed.ViewModelFactory;
import unnamed.LocationFragment;
import unnamed.AppointmentHelpers;
import unnamed.ChooseClinicPresenter;
import unnamed.DependencyFactory;
import unnamed.DependencyProvider;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ViewExtensionsKt;

public final class ChooseClinicViewModelFactory implements DependencyFactory {

    public final ViewExtensionsKt module;

    /**
     * Each dependency is held as a provider, so nothing is resolved at construction; only get()
     * pulls values, and only two of them.
     */
    public final DependencyProvider<ChooseClinicFragment> fragmentProvider;

    public final DependencyProvider<ChooseClinicArguments> argumentsProvider;

    public final DependencyProvider<SessionService> eventTrackerProvider;

    public final DependencyProvider<SeenIdsHolder> clinicHolderProvider;

    public final DependencyProvider<ChooseClinicPresenter> departmentsDelegateProvider;

    public final DependencyProvider<LocationFragment> userLocationLiveDataProvider;

    public ChooseClinicViewModelFactory(
            ViewExtensionsKt module,
            DependencyProvider<ChooseClinicFragment> fragmentProvider,
            DependencyProvider<ChooseClinicArguments> argumentsProvider,
            DependencyProvider<SessionService> eventTrackerProvider,
            DependencyProvider<SeenIdsHolder> clinicHolderProvider,
            DependencyProvider<ChooseClinicPresenter> departmentsDelegateProvider,
            DependencyProvider<LocationFragment> userLocationLiveDataProvider
    ) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.argumentsProvider = argumentsProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.clinicHolderProvider = clinicHolderProvider;
        this.departmentsDelegateProvider = departmentsDelegateProvider;
        this.userLocationLiveDataProvider = userLocationLiveDataProvider;
    }

    @Override
    public Object get() {
        // The fragment is the ViewModelStoreOwner used further down, so the view model's lifetime
        // follows this fragment rather than the factory.
        ChooseClinicFragment fragment = fragmentProvider.get();
        // The holder is resolved here once per get() and handed to the view model wrapper as a
        // value, unlike the other dependencies, which stay as providers.
        SeenIdsHolder clinicHolder = clinicHolderProvider.get();
        return provideChooseClinicViewModel(
                module,
                argumentsProvider,
                eventTrackerProvider,
                clinicHolder,
                departmentsDelegateProvider,
                userLocationLiveDataProvider,
                fragment
        );
    }

    // Builds the view model factory and obtains the view model scoped to the fragment.
    private static DepartmentMapViewModel provideChooseClinicViewModel(
            ViewExtensionsKt module,
            DependencyProvider<ChooseClinicArguments> args,
            DependencyProvider<SessionService> eventTracker,
            SeenIdsHolder clinicHolder,
            DependencyProvider<ChooseClinicPresenter> departmentsDelegate,
            DependencyProvider<LocationFragment> userLocationLiveData,
            ChooseClinicFragment fragment
    ) {
        // These checks fail fast, naming the offending parameter, before any factory is built.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(args, "args");
        Intrinsics.checkNotNullParameter(eventTracker, "eventTracker");
        Intrinsics.checkNotNullParameter(clinicHolder, "clinicHolder");
        Intrinsics.checkNotNullParameter(departmentsDelegate, "departmentsDelegate");
        Intrinsics.checkNotNullParameter(userLocationLiveData, "userLocationLiveData");

        // The wrapper keeps four providers and the already resolved holder, so those four
        // providers are only read when it asks for them.
        ChooseClinicModule$provideChooseClinicViewModel$1 provider = new ChooseClinicModule$provideChooseClinicViewModel$1(
                args,
                eventTracker,
                departmentsDelegate,
                userLocationLiveData,
                clinicHolder
        );
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        // The single entry is keyed by the value ReflectionFactoryHolder.iWxGtQnFK3Ejj4XQu0
        // returns for DepartmentMapViewModel.class, and get() below asks for that same class.
        builder.addFactory(ReflectionFactoryHolder.iWxGtQnFK3Ejj4XQu0(DepartmentMapViewModel.class), provider);
        ViewModelFactory factory = builder.build();
        // ViewModelProvider returns the instance already in the fragment's store if there is one,
        // so on a second get() for the same fragment the newly built factory is not consulted and
        // the existing view model comes back.
        DepartmentMapViewModel viewModel = new ViewModelProvider(fragment, factory).get(DepartmentMapViewModel.class);
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
