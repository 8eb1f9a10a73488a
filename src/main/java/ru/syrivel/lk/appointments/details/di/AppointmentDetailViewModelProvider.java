/*
 * Supplies the AppointmentDetailViewModel for an AppointmentDetailFragment to the dependency
 * graph. The constructor stores a module object and one provider per dependency. Each get() call
 * resolves the fragment, the arguments and five dependencies, and null-checks every input. It
 * passes the resolved values, together with the remaining unresolved providers, to an initializer
 * object. That initializer is registered in a view model factory, and an androidx
 * ViewModelProvider scoped to the fragment either returns the view model the fragment already
 * holds or builds one through that factory.
 */
package ru.syrivel.lk.appointments.details.di;

import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import renrerel.kotlin.datetime.DateTimeFormatter;

import ru.syrivel.lk.appointments.details.arguments.AppointmentDetailArguments;
import ru.syrivel.lk.appointments.details.model.AppointmentDetailViewModel;
import ru.syrivel.lk.appointments.details.view.AppointmentDetailFragment;
import ru.syrivel.lk.appointments.details.view.adapter.builders.AppointmentDetailCellsBuilder;
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentScreen;
import unnamed.AppointmentSourceProvider;
import unnamed.AppointmentSwitchingProvider;
import unnamed.AnalysisDetailComponent;
import unnamed.AnalyticsEventsViewModel;
import unnamed.BuildMetadataProvider;
import unnamed.CancelAppointmentUseCase;
import unnamed.SummaryDataEhrsForPayUseCase;
import unnamed.DepartmentsMapArgumentsFactory;
import unnamed.DistanceUseCaseProvider;
import unnamed.Dispatcher;
import unnamed.ExceptionMessageMapper;
import unnamed.FeatureModuleProvider;
import unnamed.FeatureTogglesHolder;
import unnamed.FullScreenMapBuilderProvider;
import unnamed.GatewayProvider2;
import unnamed.GatewayProvider3;
import unnamed.GatewayProvider4;
import unnamed.GatewaySupplier;
import unnamed.GetAndIncrementAppointmentsCanceledUseCase;
import unnamed.Intrinsics;
import unnamed.PagedInfectionsProvider;
import unnamed.PaymentGatewayProvider;
import unnamed.PaymentsSettingsProvider;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ReflectionFactoryHolder;
import unnamed.ResourceProvider;
import unnamed.ScheduleGatewayWrapper;
import unnamed.GetAppointmentUseCase;
import unnamed.ServiceNameResolver;
import unnamed.UserCheckInUseCase;
import unnamed.SessionService;
import unnamed.SourceHolder3;
import unnamed.StateHolder15;
import unnamed.TelemedConsultationsResumedFactory;
import unnamed.ModelHolder9;
import unnamed.ViewExtensionsKt;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ZeroDataViewProvider;

/**
 * Implements Provider2 so the graph can ask it for the view model through get(), which returns it
 * typed as Object. All state is set once in the constructor and is never changed afterwards.
 */
public final class AppointmentDetailViewModelProvider implements Provider2 {
    public final ViewExtensionsKt module;
    /**
     * Apart from fragment, arguments and the five fields resolved at the top of get(), these
     * providers are not resolved here. They are passed to the initializer as providers, so their
     * values are only requested if and when the initializer runs.
     */
    public final Provider3<AppointmentSourceProvider> schedulers;
    public final Provider3<AppointmentDetailFragment> fragment;
    public final Provider3<AppointmentDetailArguments> arguments;
    public final Provider3<ResourceProvider> resourcesManager;
    public final Provider3<SessionService> eventTracker;
    public final Provider3<DateTimeFormatter> dateTimeFormatter;
    public final Provider3<DefaultZeroDataFactory> zeroDataFactory;
    public final Provider3<GetAppointmentUseCase> getAppointmentUseCase;
    public final Provider3<StateHolder15> getUserLocationUseCase;
    public final Provider3<ExceptionMessageMapper> errorMessageFactory;
    public final Provider3<CancelAppointmentUseCase> cancelAppointmentUseCase;
    public final Provider3<AppointmentDetailCellsBuilder> appointmentDetailCellsBuilder;
    public final Provider3<AnalyticsEventsViewModel> sharingViewModelDelegate;
    public final Provider3<DepartmentsMapArgumentsFactory> fullScreenMapArgumentsBuilder;
    public final Provider3<ScheduleGatewayWrapper> serviceInfoUseCase;
    public final Provider3<SummaryDataEhrsForPayUseCase> summaryDataEhrsForPayUseCase;
    public final Provider3<ServiceNameResolver> serviceInfoDecorator;
    public final Provider3<AppointmentScreen> appointmentsListStateStorage;
    public final Provider3<SourceHolder3> getAndIncrementAppointmentsCanceledUseCase;
    public final Provider3<Dispatcher> isResumedSessionUseCases;
    public final Provider3<ModelHolder9> getTelemedAllConsultationsResumed;
    public final Provider3<UserCheckInUseCase> userCheckInUseCase;
    public final Provider3<PagedInfectionsProvider> getSelectedEhrUseCase;
    public final Provider3<FeatureTogglesHolder> getFeatureTogglesUseCase;

    /**
     * Several parameters are declared as concrete provider classes, for example
     * ZeroDataViewProvider, yet are stored in Provider3 fields. Each such class is therefore
     * assignable to Provider3 of the field's element type. No argument is checked here; null
     * inputs only fail later, inside get().
     */
    public AppointmentDetailViewModelProvider(ViewExtensionsKt module, Provider3<AppointmentSourceProvider> schedulers, Provider3<AppointmentDetailFragment> fragment, Provider3<AppointmentDetailArguments> arguments, Provider3<ResourceProvider> resourcesManager, Provider3<SessionService> eventTracker, Provider3<DateTimeFormatter> dateTimeFormatter, ZeroDataViewProvider zeroDataFactory, AppointmentSwitchingProvider getAppointmentUseCase, DistanceUseCaseProvider getUserLocationUseCase, BuildMetadataProvider errorMessageFactory, GatewayProvider2 cancelAppointmentUseCase, Provider3<AppointmentDetailCellsBuilder> appointmentDetailCellsBuilder, AnalysisDetailComponent sharingViewModelDelegate, FullScreenMapBuilderProvider fullScreenMapArgumentsBuilder, GatewaySupplier serviceInfoUseCase, PaymentGatewayProvider summaryDataEhrsForPayUseCase, Provider3<ServiceNameResolver> serviceInfoDecorator, Provider3<AppointmentScreen> appointmentsListStateStorage, GetAndIncrementAppointmentsCanceledUseCase getAndIncrementAppointmentsCanceledUseCase, GatewayProvider3 isResumedSessionUseCases, TelemedConsultationsResumedFactory getTelemedAllConsultationsResumed, GatewayProvider4 userCheckInUseCase, PaymentsSettingsProvider getSelectedEhrUseCase, FeatureModuleProvider getFeatureTogglesUseCase) {
        this.module = module;
        this.schedulers = schedulers;
        this.fragment = fragment;
        this.arguments = arguments;
        this.resourcesManager = resourcesManager;
        this.eventTracker = eventTracker;
        this.dateTimeFormatter = dateTimeFormatter;
        this.zeroDataFactory = zeroDataFactory;
        this.getAppointmentUseCase = getAppointmentUseCase;
        this.getUserLocationUseCase = getUserLocationUseCase;
        this.errorMessageFactory = errorMessageFactory;
        this.cancelAppointmentUseCase = cancelAppointmentUseCase;
        this.appointmentDetailCellsBuilder = appointmentDetailCellsBuilder;
        this.sharingViewModelDelegate = sharingViewModelDelegate;
        this.fullScreenMapArgumentsBuilder = fullScreenMapArgumentsBuilder;
        this.serviceInfoUseCase = serviceInfoUseCase;
        this.summaryDataEhrsForPayUseCase = summaryDataEhrsForPayUseCase;
        this.serviceInfoDecorator = serviceInfoDecorator;
        this.appointmentsListStateStorage = appointmentsListStateStorage;
        this.getAndIncrementAppointmentsCanceledUseCase = getAndIncrementAppointmentsCanceledUseCase;
        this.isResumedSessionUseCases = isResumedSessionUseCases;
        this.getTelemedAllConsultationsResumed = getTelemedAllConsultationsResumed;
        this.userCheckInUseCase = userCheckInUseCase;
        this.getSelectedEhrUseCase = getSelectedEhrUseCase;
        this.getFeatureTogglesUseCase = getFeatureTogglesUseCase;
    }

    /**
     * Every call repeats the full sequence of provider lookups and checks. The fragment's
     * ViewModelStore still makes repeated calls for the same fragment return the same view model.
     */
    @Override
    public final Object get() {
        // The fragment is resolved first because it is both null-checked and later used as the
        // ViewModelStoreOwner. These lookups of the fragment and the five dependencies below run
        // on every call, even when a view model already exists and the initializer will not be
        // used.
        AppointmentDetailFragment fragment = this.fragment.get();
        Dispatcher resumedSessionUseCases = this.isResumedSessionUseCases.get();
        ModelHolder9 telemedConsultationsResumed = this.getTelemedAllConsultationsResumed.get();
        UserCheckInUseCase checkInUseCase = this.userCheckInUseCase.get();
        PagedInfectionsProvider selectedEhrUseCase = this.getSelectedEhrUseCase.get();
        FeatureTogglesHolder featureTogglesUseCase = this.getFeatureTogglesUseCase.get();
        // The module is only checked for null with Objects.requireNonNull, which throws
        // NullPointerException. Every later input goes through checkNotNullParameter with a label,
        // so a failure names the dependency involved; the arguments provider is reported as
        // "args".
        Objects.requireNonNull(this.module);
        // The checks run in a fixed order, so the first null input stops get() before anything is
        // built. For example, if both schedulers and the fragment were null, only "schedulers"
        // would be reported.
        Intrinsics.checkNotNullParameter("schedulers", this.schedulers);
        Intrinsics.checkNotNullParameter("fragment", fragment);
        Provider3<AppointmentDetailArguments> argumentsProvider = this.arguments;
        Intrinsics.checkNotNullParameter("args", argumentsProvider);
        Intrinsics.checkNotNullParameter("resourcesManager", this.resourcesManager);
        Intrinsics.checkNotNullParameter("eventTracker", this.eventTracker);
        Intrinsics.checkNotNullParameter("dateTimeFormatter", this.dateTimeFormatter);
        Intrinsics.checkNotNullParameter("zeroDataFactory", this.zeroDataFactory);
        Intrinsics.checkNotNullParameter("getAppointmentUseCase", this.getAppointmentUseCase);
        Provider3<StateHolder15> getUserLocationUseCase = this.getUserLocationUseCase;
        Intrinsics.checkNotNullParameter("getUserLocationUseCase", getUserLocationUseCase);
        Intrinsics.checkNotNullParameter("errorMessageFactory", this.errorMessageFactory);
        Intrinsics.checkNotNullParameter("cancelAppointmentUseCase", this.cancelAppointmentUseCase);
        Intrinsics.checkNotNullParameter("appointmentDetailCellsBuilder", this.appointmentDetailCellsBuilder);
        Intrinsics.checkNotNullParameter("sharingViewModelDelegate", this.sharingViewModelDelegate);
        Intrinsics.checkNotNullParameter("fullScreenMapArgumentsBuilder", this.fullScreenMapArgumentsBuilder);
        Provider3<ScheduleGatewayWrapper> serviceInfoUseCase = this.serviceInfoUseCase;
        Intrinsics.checkNotNullParameter("serviceInfoUseCase", serviceInfoUseCase);
        Intrinsics.checkNotNullParameter("summaryDataEhrsForPayUseCase", this.summaryDataEhrsForPayUseCase);
        Intrinsics.checkNotNullParameter("serviceInfoDecorator", this.serviceInfoDecorator);
        Intrinsics.checkNotNullParameter("appointmentsListStateStorage", this.appointmentsListStateStorage);
        Intrinsics.checkNotNullParameter("getAndIncrementAppointmentsCanceledUseCase", this.getAndIncrementAppointmentsCanceledUseCase);
        Intrinsics.checkNotNullParameter("isResumedSessionUseCases", resumedSessionUseCases);
        Intrinsics.checkNotNullParameter("getTelemedAllConsultationsResumed", telemedConsultationsResumed);
        Intrinsics.checkNotNullParameter("userCheckInUseCase", checkInUseCase);
        Intrinsics.checkNotNullParameter("getSelectedEhrUseCase", selectedEhrUseCase);
        Intrinsics.checkNotNullParameter("getFeatureTogglesUseCase", featureTogglesUseCase);
        // The arguments are read only after every check has passed, and they are given to the
        // initializer as a resolved value rather than a provider. If a view model already exists
        // in the fragment's store, these arguments are read but not used.
        AppointmentDetailArguments appointmentDetailArguments = argumentsProvider.get();
        // The constructor argument order differs from the field order, and resolved values are
        // mixed with providers. Any reordering has to match the initializer's constructor exactly.
        AppointmentDetailModule$provideAppointmentDetailViewModel$1 appointmentDetailViewModelInitializer = new AppointmentDetailModule$provideAppointmentDetailViewModel$1(this.schedulers, appointmentDetailArguments, this.eventTracker, this.zeroDataFactory, this.resourcesManager, this.dateTimeFormatter, this.errorMessageFactory, this.appointmentDetailCellsBuilder, this.getAppointmentUseCase, getUserLocationUseCase, this.cancelAppointmentUseCase, this.sharingViewModelDelegate, this.fullScreenMapArgumentsBuilder, serviceInfoUseCase, this.summaryDataEhrsForPayUseCase, this.serviceInfoDecorator, this.appointmentsListStateStorage, this.getAndIncrementAppointmentsCanceledUseCase, featureTogglesUseCase, selectedEhrUseCase, resumedSessionUseCases, telemedConsultationsResumed, checkInUseCase);
        // The factory creates the view model through the module's initializer
        ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
        // The initializer is keyed by the Kotlin class of AppointmentDetailViewModel. The built
        // factory can only create a view model for the class requested below, so the key and that
        // class must stay the same.
        viewModelFactoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(AppointmentDetailViewModel.class), appointmentDetailViewModelInitializer);
        ViewModelFactory buildFactory = viewModelFactoryBuilder.build();
        // ViewModelProvider checks the fragment's ViewModelStore for an AppointmentDetailViewModel
        // before it calls the factory. The first call creates the view model through the
        // initializer; later calls for the same store, including after a configuration change, get
        // the stored instance back.
        AppointmentDetailViewModel viewModel = new ViewModelProvider(fragment, buildFactory).get(AppointmentDetailViewModel.class);
        // The result is checked for null once more, so the graph never receives a null from this
        // provider.
        AppointmentHelpers.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
