/*
 * Builds the AllDoctorsViewModel for an AllDoctorsFragment on each get() call. The fragment, the
 * feature toggle use case and the cells builder are resolved at once, while the doctors arguments,
 * event tracker, doctors use case and paged delegate are handed on as unresolved providers.
 * Everything is null-checked and bundled into a factory registered under the view model's class.
 * An androidx ViewModelProvider scoped to the fragment then returns the stored view model or
 * creates one through that factory.
 */
package ru.syrivel.lk.appointments.make.doctors.all.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments;
import ru.syrivel.lk.appointments.make.doctors.all.model.AllDoctorsViewModel;
import ru.syrivel.lk.appointments.make.doctors.all.view.AllDoctorsFragment;
import ru.syrivel.lk.appointments.make.doctors.all.view.adapter.builder.AllDoctorsCellsBuilder;

import unnamed.FeatureToggleUseCase;
import unnamed.FeatureToggleUseCaseProvider;
import unnamed.AppointmentCategoryParams2;
import unnamed.AppointmentHelpers;
import unnamed.EventTracker;
import unnamed.NullChecks;
import unnamed.Provider;
import unnamed.Provider2;
import unnamed.RecommendationsPresenter;
import unnamed.ReflectionFactoryHolder;
import unnamed.SinkFactory;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

public final class AllDoctorsViewModelProvider implements Provider {
    /**
     * Within get() this is only null-checked; nothing from it is passed into the factory.
     */
    public final SinkFactory module;
    public final Provider2<EventTracker> eventTrackerProvider;
    public final Provider2<ChooseDoctorArguments> doctorsArgsProvider;
    public final Provider2<AppointmentCategoryParams2> getDoctorsUseCaseProvider;
    public final Provider2<FeatureToggleUseCase> featureTogglesUseCaseProvider;
    public final Provider2<AllDoctorsCellsBuilder> cellsBuilderProvider;
    public final Provider2<RecommendationsPresenter> pagedDelegateProvider;
    public final Provider2<AllDoctorsFragment> fragmentProvider;


    /**
     * Parameter order differs from field order, and callers must follow this one; raw Provider2
     * positions accept any provider, so two swapped arguments still compile and fail only at
     * runtime.
     */
    public AllDoctorsViewModelProvider(SinkFactory module,
                                       Provider2 fragmentProv,
                                       Provider2 doctorsArgsProvider,
                                       Provider2 eventTrackerProvider,
                                       Provider2 getDoctorsUseCaseProvider,
                                       FeatureToggleUseCaseProvider featureTogglesUseCaseProvider,

                                       Provider2 pagedDelegateProvider,
                                       Provider2 cellsBuilderProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProv;
        this.doctorsArgsProvider = doctorsArgsProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.getDoctorsUseCaseProvider = getDoctorsUseCaseProvider;
        this.featureTogglesUseCaseProvider = featureTogglesUseCaseProvider;
        this.pagedDelegateProvider = pagedDelegateProvider;
        this.cellsBuilderProvider = cellsBuilderProvider;
    }

    @Override
    public final Object get() {
        // These three values are fetched on every call, even when ViewModelProvider returns an
        // already stored view model and the factory goes unused.
        AllDoctorsFragment fragment = this.fragmentProvider.get();
        FeatureToggleUseCase getFeatureTogglesUseCase = this.featureTogglesUseCaseProvider.get();
        AllDoctorsCellsBuilder cellsBuilder = this.cellsBuilderProvider.get();

        // fails fast on a null module
        this.module.getClass();
        // For the four providers passed on unresolved, the check covers the provider object
        // itself, not the value it would supply, which is not fetched here.
        NullChecks.checkNotNull("fragment", fragment);
        NullChecks.checkNotNull("doctorsArgs", this.doctorsArgsProvider);
        NullChecks.checkNotNull("eventTracker", this.eventTrackerProvider);
        NullChecks.checkNotNull("getDoctorsUseCase", this.getDoctorsUseCaseProvider);
        NullChecks.checkNotNull("getFeatureTogglesUseCase", getFeatureTogglesUseCase);
        NullChecks.checkNotNull("pagedDelegate", this.pagedDelegateProvider);
        NullChecks.checkNotNull("cellsBuilder", cellsBuilder);

        AllDoctorsModule$provideAllDoctorsViewModel$1 factory = new AllDoctorsModule$provideAllDoctorsViewModel$1(
                this.doctorsArgsProvider,
                this.eventTrackerProvider,
                this.pagedDelegateProvider,
                this.getDoctorsUseCaseProvider,
                getFeatureTogglesUseCase,
                cellsBuilder);
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        viewModelFactoryBuilder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(AllDoctorsViewModel.class), factory);
        ViewModelFactory viewModelFactory = viewModelFactoryBuilder.build();
        // The instance lives in the fragment's ViewModelStore, so later calls for the same
        // fragment return it and the factory runs only on the first request.
        AllDoctorsViewModel provideAllDoctorsViewModel = new ViewModelProvider(fragment, viewModelFactory)
                .get(AllDoctorsViewModel.class);

        AppointmentHelpers.checkProvidesNonNull(provideAllDoctorsViewModel);

        return provideAllDoctorsViewModel;

    }

}
