/*
 * Builds the view model for the appointment-type choice screen and scopes it to the fragment that
 * hosts it. The constructor stores one provider per dependency. get resolves the fragment, the
 * feature-toggle use case and the two banner use cases at once, null-checks every dependency, and
 * passes the rest on, still wrapped as providers, to a creation lambda. That lambda is registered
 * under the view model's Kotlin class in a factory builder. The androidx ViewModelProvider then
 * either returns the instance already held by the fragment's store or runs the factory to make
 * one.
 */
package ru.syrivel.lk.appointments.make.appointmentType.choose.di;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import ru.syrivel.lk.appointments.make.appointmentType.choose.model.ChooseAppointmentTypeViewModel;
import ru.syrivel.lk.appointments.make.appointmentType.choose.view.ChooseAppointmentTypeFragment;
import ru.syrivel.lk.appointments.make.appointmentType.choose.view.adapter.builder.ChooseAppointmentTypeBuilder;
import ru.syrivel.lk.appointments.make.appointmentType.common.arguments.AppointmentTypeStepArguments;
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;

import unnamed.AppointmentCategoryRequest;
import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.BundleFactory;
import unnamed.ConfigurableBannerCloseUseCase;
import unnamed.ConfigurableBannerCloseUseCaseFactory;
import unnamed.ConfigurableBannerGetUseCase;
import unnamed.ConfigurableBannerGetUseCaseFactory;
import unnamed.DefaultZeroDataFactoryProvider;
import unnamed.EventTracker;
import unnamed.Factory;
import unnamed.FeatureToggleUseCase;
import unnamed.FeatureToggleUseCaseFactory;
import unnamed.NullChecks;
import unnamed.Provider;
import unnamed.ReflectionFactoryHolder;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

/**
 * Repeated calls to get for the same fragment can yield the same view model object, because the
 * instance lives in the fragment's ViewModelStore rather than in this class.
 */
public final class ChooseAppointmentTypeViewModelProvider implements Factory {
    /**
     * Held only so it can be null-checked in get; none of its methods are called here.
     */
    public final BundleFactory module;
    public final Provider<ChooseAppointmentTypeFragment> fragmentProvider;
    public final Provider<AppointmentTypeStepArguments> fragmentArgsProvider;
    /**
     * Like the fragment arguments, zero-data factory, event tracker, cells builder and
     * appointment-types request, this provider is never called in get and reaches the creation
     * lambda still as a provider.
     */
    public final Provider<AppointmentSourceProvider> schedulersProvider;
    public final Provider<DefaultZeroDataFactory> zeroDataFactoryProvider;
    public final Provider<EventTracker> eventTrackerProvider;
    public final Provider<ChooseAppointmentTypeBuilder> cellsBuilderProvider;
    public final Provider<FeatureToggleUseCase> featureTogglesProvider;
    public final Provider<AppointmentCategoryRequest> appointmentsTypesUseCasesProvider;
    public final Provider<ConfigurableBannerGetUseCase> configurableBannerGetUseCase;
    public final Provider<ConfigurableBannerCloseUseCase> configurableBannerCloseUseCase;

    /**
     * Several parameters are typed as concrete provider factories but are stored behind the
     * Provider interface, so get treats all dependencies alike.
     */
    public ChooseAppointmentTypeViewModelProvider(BundleFactory bundleFactory, Provider<ChooseAppointmentTypeFragment> fragmentProvider, Provider<AppointmentTypeStepArguments> fragmentArgsProvider, Provider<AppointmentSourceProvider> schedulersProvider, DefaultZeroDataFactoryProvider zeroDataFactoryProvider, Provider<EventTracker> eventTrackerProvider, Provider<ChooseAppointmentTypeBuilder> cellsBuilderProvider, FeatureToggleUseCaseFactory featureTogglesProvider, Provider<AppointmentCategoryRequest> appointmentsTypesUseCasesProvider, ConfigurableBannerGetUseCaseFactory configurableBannerGetUseCase, ConfigurableBannerCloseUseCaseFactory configurableBannerCloseUseCase) {
        this.module = bundleFactory;
        this.fragmentProvider = fragmentProvider;
        this.fragmentArgsProvider = fragmentArgsProvider;
        this.schedulersProvider = schedulersProvider;
        this.zeroDataFactoryProvider = zeroDataFactoryProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.cellsBuilderProvider = cellsBuilderProvider;
        this.featureTogglesProvider = featureTogglesProvider;
        this.appointmentsTypesUseCasesProvider = appointmentsTypesUseCasesProvider;
        this.configurableBannerGetUseCase = configurableBannerGetUseCase;
        this.configurableBannerCloseUseCase = configurableBannerCloseUseCase;
    }

    /**
     * The fragment and the three use cases are fetched from their providers before any null check,
     * so a provider that throws does so before the module check runs.
     */
    @Override
    public final Object get() {
        ChooseAppointmentTypeFragment fragment = this.fragmentProvider.get();
        FeatureToggleUseCase getFeatureTogglesUseCase = this.featureTogglesProvider.get();
        ConfigurableBannerGetUseCase configurableBannerGetUseCase = this.configurableBannerGetUseCase.get();
        ConfigurableBannerCloseUseCase configurableBannerCloseUseCase = this.configurableBannerCloseUseCase.get();
        // A null module raises NullPointerException here, before any parameter check.
        Objects.requireNonNull(this.module);
        NullChecks.checkNotNullParameter("fragment", fragment);
        // Only the provider reference is checked here, not the value it would yield; that value is
        // never requested in this method.
        Provider<AppointmentTypeStepArguments> fragmentArgs = this.fragmentArgsProvider;
        NullChecks.checkNotNullParameter("fragmentArgs", fragmentArgs);
        Provider<AppointmentSourceProvider> schedulers = this.schedulersProvider;
        NullChecks.checkNotNullParameter("schedulers", schedulers);
        Provider<DefaultZeroDataFactory> zeroDataFactory = this.zeroDataFactoryProvider;
        NullChecks.checkNotNullParameter("zeroDataFactory", zeroDataFactory);
        Provider<EventTracker> eventTracker = this.eventTrackerProvider;
        NullChecks.checkNotNullParameter("eventTracker", eventTracker);
        Provider<ChooseAppointmentTypeBuilder> cellsBuilder = this.cellsBuilderProvider;
        NullChecks.checkNotNullParameter("cellsBuilder", cellsBuilder);
        NullChecks.checkNotNullParameter("getFeatureTogglesUseCase", getFeatureTogglesUseCase);
        Provider<AppointmentCategoryRequest> getAppointmentsTypesUseCases = this.appointmentsTypesUseCasesProvider;
        NullChecks.checkNotNullParameter("getAppointmentsTypesUseCases", getAppointmentsTypesUseCases);
        NullChecks.checkNotNullParameter("configurableBannerGetUseCase", configurableBannerGetUseCase);
        NullChecks.checkNotNullParameter("configurableBannerCloseUseCase", configurableBannerCloseUseCase);
        // The lambda receives both the resolved use cases and the still-lazy providers; it runs
        // only if the fragment's store has no view model of this class yet.
        ChooseAppointmentTypeModule$provideChooseAppointmentTypeViewModel$1 factory = new ChooseAppointmentTypeModule$provideChooseAppointmentTypeViewModel$1(fragmentArgs, schedulers, zeroDataFactory, eventTracker, cellsBuilder, getAppointmentsTypesUseCases, configurableBannerGetUseCase, configurableBannerCloseUseCase, getFeatureTogglesUseCase);
        ViewModelFactoryBuilder vmFactoryBuilder = new ViewModelFactoryBuilder();
        // Only this one view model class is registered in the builder.
        vmFactoryBuilder.addFactory(ReflectionFactoryHolder.getOrCreateKotlinClass(ChooseAppointmentTypeViewModel.class), factory);
        ViewModelFactory viewModelFactory = vmFactoryBuilder.build();
        // Keying by the fragment ties the instance's lifetime to that fragment's ViewModelStore: a
        // second get for the same fragment returns the stored object and skips the lambda.
        ChooseAppointmentTypeViewModel viewModel = new ViewModelProvider(fragment, viewModelFactory).get(ChooseAppointmentTypeViewModel.class);
        // Guards the contract that this provider never returns null.
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
