/*
 * Builds the ChooseDoctorViewModel for a ChooseDoctorFragment in the same way as the all-doctors
 * provider, but with a larger set of dependencies. The fragment, the feature toggles use case and
 * the banner get and close use cases are resolved up front, and ten other providers are forwarded
 * to the factory unresolved. After null-checking all of them, get() registers the factory under
 * the view model's Kotlin class. It then asks an androidx ViewModelProvider scoped to the fragment
 * for the instance, which is kept in that fragment's ViewModelStore and reused on later calls.
 */
package ru.syrivel.lk.appointments.make.doctors.choose.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments;
import ru.syrivel.lk.appointments.make.doctors.choose.model.ChooseDoctorViewModel;
import ru.syrivel.lk.appointments.make.doctors.choose.view.ChooseDoctorFragment;
import ru.syrivel.lk.appointments.make.doctors.choose.view.adapter.builder.ChooseDoctorsCellsBuilder;
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;

import unnamed.AppointmentCategoryMode;
import unnamed.AppointmentHelpers;
import unnamed.AppointmentModeParams;
import unnamed.AppointmentSourceProvider;
import unnamed.ConfigurableBannerGetUseCase;
import unnamed.ConfigurableBannerGetUseCaseProvider;
import unnamed.EventTracker;
import unnamed.FeatureToggleUseCase;
import unnamed.FeatureToggleUseCaseProvider;
import unnamed.NullChecks;
import unnamed.Provider;
import unnamed.Provider2;
import unnamed.RegistrationRepository;
import unnamed.ReceiptsSingleFactory;
import unnamed.ReceiptsSingleFactoryProvider;
import unnamed.ReflectionFactoryHolder;
import unnamed.RepositoryHolder2;
import unnamed.RepositoryHolder2Provider;
import unnamed.ResourcesComponent;
import unnamed.ServiceInfoUseCases;
import unnamed.ServiceInfoUseCasesProvider;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ZeroDataFactoryProvider;

public final class ChooseDoctorViewModelProvider implements Provider {
    public final Provider2<RegistrationRepository> serviceInfoDecoratorProvider;
    /**
     * Within get() this is only null-checked and is not passed to the factory.
     */
    public final ResourcesComponent module;
    public final Provider2<ChooseDoctorsCellsBuilder> cellsBuilderProvider;
    public final Provider2<EventTracker> eventTrackerProvider;
    public final Provider2<AppointmentSourceProvider> schedulersProvider;
    public final Provider2<AppointmentCategoryMode> getDoctorsUseCaseProvider;
    public final Provider2<ReceiptsSingleFactory> sectionVisitsInteractorProvider;
    public final Provider2<ConfigurableBannerGetUseCase> configurableBannerGetUseCaseProvider;
    public final Provider2<AppointmentModeParams> getDoctorSpecialitiesUseCaseProvider;
    public final Provider2<ChooseDoctorArguments> doctorsArgsProvider;
    public final Provider2<FeatureToggleUseCase> featureTogglesUseCaseProvider;
    public final Provider2<ChooseDoctorFragment> fragmentProvider;
    public final Provider2<RepositoryHolder2> configurableBannerCloseUseCaseProvider;
    public final Provider2<ServiceInfoUseCases> serviceInfoUseCaseProvider;
    public final Provider2<DefaultZeroDataFactory> zeroDataFactoryProvider;


    /**
     * Callers must follow this parameter order, not the field order. Positions typed to a concrete
     * provider class accept only that class, while the raw Provider2 positions accept any
     * provider, so a mix-up there compiles and surfaces only when a value is cast at runtime.
     */
    public ChooseDoctorViewModelProvider(ResourcesComponent module,
                                         Provider2 fragmentProvider,
                                         Provider2 schedulersProvider,
                                         Provider2 doctorsArgsProvider,
                                         Provider2 eventTrackerProvider,
                                         ZeroDataFactoryProvider zeroDataFactoryProvider,

                                         Provider2 cellsBuilderProvider,
                                         Provider2 getDoctorsUseCaseProvider,
                                         Provider2 getDoctorSpecialitiesUseCaseProvider,
                                         ReceiptsSingleFactoryProvider sectionVisitsInteractorProvider,
                                         FeatureToggleUseCaseProvider featureTogglesUseCaseProvider,
                                         ServiceInfoUseCasesProvider serviceInfoUseCaseProvider,
                                         Provider2 serviceInfoDecoratorProvider,
                                         ConfigurableBannerGetUseCaseProvider configurableBannerGetUseCaseProvider,
                                         RepositoryHolder2Provider configurableBannerCloseUseCaseProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;

        this.schedulersProvider = schedulersProvider;
        this.doctorsArgsProvider = doctorsArgsProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.zeroDataFactoryProvider = zeroDataFactoryProvider;

        this.cellsBuilderProvider = cellsBuilderProvider;
        this.getDoctorsUseCaseProvider = getDoctorsUseCaseProvider;

        this.getDoctorSpecialitiesUseCaseProvider = getDoctorSpecialitiesUseCaseProvider;
        this.sectionVisitsInteractorProvider = sectionVisitsInteractorProvider;
        this.featureTogglesUseCaseProvider = featureTogglesUseCaseProvider;

        this.serviceInfoUseCaseProvider = serviceInfoUseCaseProvider;
        this.serviceInfoDecoratorProvider = serviceInfoDecoratorProvider;
        this.configurableBannerGetUseCaseProvider = configurableBannerGetUseCaseProvider;
        this.configurableBannerCloseUseCaseProvider = configurableBannerCloseUseCaseProvider;
    }

    @Override
    public final Object get() {
        // These four are resolved on every call, including calls where the stored view model is
        // returned and the factory is never used; the banner use cases reach the factory as
        // values, not as providers.
        final ChooseDoctorFragment fragment = fragmentProvider.get();
        final FeatureToggleUseCase featureTogglesUseCase = featureTogglesUseCaseProvider.get();
        final ConfigurableBannerGetUseCase configurableBannerGetUseCase = configurableBannerGetUseCaseProvider.get();
        final RepositoryHolder2 configurableBannerCloseUseCase = configurableBannerCloseUseCaseProvider.get();

        // fails fast on a null module
        module.getClass();
        // The checks run after the four get() calls above, so a null among those provider fields
        // throws from get() before any named check. For the forwarded providers only the provider
        // object is checked, not what it would supply.
        NullChecks.checkNotNull("fragment", fragment);
        NullChecks.checkNotNull("schedulers", schedulersProvider);
        NullChecks.checkNotNull("doctorsArgs", doctorsArgsProvider);
        NullChecks.checkNotNull("eventTracker", eventTrackerProvider);
        NullChecks.checkNotNull("zeroDataFactory", zeroDataFactoryProvider);
        NullChecks.checkNotNull("cellsBuilder", cellsBuilderProvider);
        NullChecks.checkNotNull("getDoctorsUseCase", getDoctorsUseCaseProvider);
        NullChecks.checkNotNull("getDoctorSpecialitiesUseCase", getDoctorSpecialitiesUseCaseProvider);
        NullChecks.checkNotNull("sectionVisitsInteractor", sectionVisitsInteractorProvider);
        NullChecks.checkNotNull("getFeatureTogglesUseCase", featureTogglesUseCase);
        NullChecks.checkNotNull("serviceInfoUseCase", serviceInfoUseCaseProvider);
        NullChecks.checkNotNull("serviceInfoDecorator", serviceInfoDecoratorProvider);
        NullChecks.checkNotNull("configurableBannerGetUseCase", configurableBannerGetUseCase);
        NullChecks.checkNotNull("configurableBannerCloseUseCase", configurableBannerCloseUseCase);

        // Receives ten still-unresolved providers plus the three resolved use cases. The fragment
        // is not passed here and serves only as the store owner below.
        ChooseDoctorModule$provideChooseDoctorViewModel$1 factory = new ChooseDoctorModule$provideChooseDoctorViewModel$1(
                doctorsArgsProvider,
                schedulersProvider,
                eventTrackerProvider,
                cellsBuilderProvider,
                zeroDataFactoryProvider,
                getDoctorsUseCaseProvider,
                sectionVisitsInteractorProvider,
                getDoctorSpecialitiesUseCaseProvider,
                serviceInfoUseCaseProvider,
                serviceInfoDecoratorProvider,
                configurableBannerGetUseCase,
                configurableBannerCloseUseCase,
                featureTogglesUseCase);
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        // Registered under the Kotlin class of ChooseDoctorViewModel, the same class requested
        // from ViewModelProvider two lines below.
        viewModelFactoryBuilder.put(ReflectionFactoryHolder.getOrCreateKotlinClass(ChooseDoctorViewModel.class), factory);
        ViewModelFactory viewModelFactory = viewModelFactoryBuilder.build();
        // On the first request for this fragment the factory creates the view model; later
        // requests return the stored instance, and the forwarded providers are never read.
        final ChooseDoctorViewModel t = new ViewModelProvider(fragment, viewModelFactory)
                .get(ChooseDoctorViewModel.class);
        // The result is passed through this check before it is returned to the caller.
        AppointmentHelpers.checkProvidesNonNull(t);
        return t;
    }

}
