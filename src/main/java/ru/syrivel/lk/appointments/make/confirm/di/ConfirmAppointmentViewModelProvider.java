/*
 * Supplies the confirm-appointment view model, scoped to the fragment that the injected fragment
 * provider returns. get() resolves five dependencies at once: the fragment, the service-info
 * gateway, the date parser, the cells builder and the analytics tracker. It checks each of those
 * and every other provider reference, then hands them all to an initializer registered in a
 * view-model factory. The other dependencies are passed on still wrapped in their providers, so
 * they are only resolved if the initializer asks for them.
 */
package ru.syrivel.lk.appointments.make.confirm.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.appointments.make.confirm.view.ConfirmAppointmentFragment;
import ru.syrivel.lk.appointments.make.confirm.view.adapter.builder.ConfirmAppointmentCellsBuilder;
import ru.syrivel.lk.appointments.make.confirm.view.args.ConfirmAppointmentArguments;
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;

import unnamed.ReflectionFactoryHolder;
import unnamed.ParameterChecks;
import unnamed.SessionService;
import unnamed.ViewModelFactory;
import unnamed.CommonHelper;
import unnamed.ZeroDataFactoryProvider;
import unnamed.ValueHolder;
import unnamed.AppointmentSourceProvider;
import unnamed.ProvisionChecks;
import unnamed.AppointmentEventHandler;
import unnamed.ResourceProvider;
import unnamed.ServiceInfoUseCaseProvider;
import unnamed.AnalyticsTracker;
import unnamed.AppointmentBookingParams2;
import unnamed.DateParser;
import unnamed.DateFormatResolverProvider;
import unnamed.ViewModelFactoryBuilder;
import unnamed.Provider3;
import unnamed.Provider2;
import unnamed.ObdProvider;
import unnamed.ScheduleGatewayWrapper;
import unnamed.AppointmentsBookedCounterProvider;

/**
 * The class holds no state beyond the injected providers set once in the constructor, so get() may
 * be called repeatedly.
 */
public final class ConfirmAppointmentViewModelProvider implements Provider2 {
    public final CommonHelper module;
    public final Provider3<SessionService> eventTracker;
    public final Provider3<AnalyticsTracker> googleAnalyticsEventTracker;
    public final Provider3<ScheduleGatewayWrapper> serviceInfoUseCase;
    public final Provider3<ObdProvider> phoneFormatResolver;
    public final Provider3<DefaultZeroDataFactory> zeroDataFactory;
    public final Provider3<ResourceProvider> resourcesManager;
    public final Provider3<AppointmentSourceProvider> schedulers;
    public final Provider3<ConfirmAppointmentFragment> fragmentProvider;
    public final Provider3<ConfirmAppointmentArguments> args;
    public final Provider3<AppointmentBookingParams2> confirmationInteractor;
    public final Provider3<DateParser> dateFormatResolver;
    public final Provider3<ValueHolder> getAndIncrementAppointmentsBookedUseCase;
    public final Provider3<ConfirmAppointmentCellsBuilder> confirmAppointmentCellsBuilder;

    /**
     * Parameters arrive in a different order from the field declarations, so callers must match
     * this signature by position. Raw Provider3 arguments are stored into typed fields without a
     * check, and the four parameters with specific provider types must be Provider3 subtypes for
     * the assignments to compile.
     */
    public ConfirmAppointmentViewModelProvider(CommonHelper module, Provider3 schedulers,
            Provider3 fragmentProvider, Provider3 args,
            Provider3 resourcesManager, Provider3 eventTracker,
            ZeroDataFactoryProvider zeroDataFactory, Provider3 phoneFormatResolver, Provider3 confirmationInteractor,
            ServiceInfoUseCaseProvider serviceInfoUseCase, AppointmentsBookedCounterProvider getAndIncrementAppointmentsBookedUseCase,
            DateFormatResolverProvider dateFormatResolver, Provider3 confirmAppointmentCellsBuilder,
            Provider3 googleAnalyticsEventTracker) {
        this.module = module;
        this.schedulers = schedulers;
        this.fragmentProvider = fragmentProvider;
        this.args = args;
        this.resourcesManager = resourcesManager;
        this.eventTracker = eventTracker;
        this.zeroDataFactory = zeroDataFactory;
        this.phoneFormatResolver = phoneFormatResolver;
        this.confirmationInteractor = confirmationInteractor;
        this.serviceInfoUseCase = serviceInfoUseCase;
        this.getAndIncrementAppointmentsBookedUseCase = getAndIncrementAppointmentsBookedUseCase;
        this.dateFormatResolver = dateFormatResolver;
        this.confirmAppointmentCellsBuilder = confirmAppointmentCellsBuilder;
        this.googleAnalyticsEventTracker = googleAnalyticsEventTracker;
    }

    /**
     * The five eager dependencies are resolved on every call, even when the fragment already holds
     * a view model and they end up unused.
     */
    @Override // unnamed.Provider2
    public final Object get() {
        Provider3<ConfirmAppointmentFragment> fragmentProvider = this.fragmentProvider;
        // The fragment is taken first because it is the ViewModelStoreOwner below, and its store
        // decides whether a new view model is built at all.
        ConfirmAppointmentFragment fragment = fragmentProvider.get();
        ScheduleGatewayWrapper serviceInfoUseCase = this.serviceInfoUseCase.get();
        Provider3<DateParser> dateFormatResolverProvider = this.dateFormatResolver;
        DateParser dateFormatResolver = dateFormatResolverProvider.get();
        Provider3<ConfirmAppointmentCellsBuilder> cellsBuilderProvider = this.confirmAppointmentCellsBuilder;
        ConfirmAppointmentCellsBuilder confirmAppointmentCellsBuilder = cellsBuilderProvider.get();
        Provider3<AnalyticsTracker> analyticsTrackerProvider = this.googleAnalyticsEventTracker;
        AnalyticsTracker googleAnalyticsEventTracker = analyticsTrackerProvider.get();
        CommonHelper commonHelper = this.module;
        // The helper is not otherwise used; calling getClass() throws NullPointerException when it
        // is null, so a missing module fails here before any view model work.
        commonHelper.getClass();
        Provider3<AppointmentSourceProvider> schedulers = this.schedulers;
        // From here on, the checks on providers test only the provider references, not the values
        // they would produce; resolved values are checked only for the fragment and the four eager
        // dependencies.
        ParameterChecks.checkNotNullParameter("schedulers", schedulers);
        ParameterChecks.checkNotNullParameter("fragment", fragment);
        Provider3<ConfirmAppointmentArguments> args = this.args;
        ParameterChecks.checkNotNullParameter("args", args);
        Provider3<ResourceProvider> resourcesManager = this.resourcesManager;
        ParameterChecks.checkNotNullParameter("resourcesManager", resourcesManager);
        Provider3<SessionService> eventTracker = this.eventTracker;
        ParameterChecks.checkNotNullParameter("eventTracker", eventTracker);
        Provider3<DefaultZeroDataFactory> zeroDataFactory = this.zeroDataFactory;
        ParameterChecks.checkNotNullParameter("zeroDataFactory", zeroDataFactory);
        Provider3<ObdProvider> phoneFormatResolver = this.phoneFormatResolver;
        ParameterChecks.checkNotNullParameter("phoneFormatResolver", phoneFormatResolver);
        Provider3<AppointmentBookingParams2> confirmationInteractor = this.confirmationInteractor;
        ParameterChecks.checkNotNullParameter("confirmationInteractor", confirmationInteractor);
        ParameterChecks.checkNotNullParameter("serviceInfoUseCase", serviceInfoUseCase);
        Provider3<ValueHolder> getAndIncrementAppointmentsBookedUseCase = this.getAndIncrementAppointmentsBookedUseCase;
        ParameterChecks.checkNotNullParameter("getAndIncrementAppointmentsBookedUseCase", getAndIncrementAppointmentsBookedUseCase);
        ParameterChecks.checkNotNullParameter("dateFormatResolver", dateFormatResolver);
        ParameterChecks.checkNotNullParameter("confirmAppointmentCellsBuilder", confirmAppointmentCellsBuilder);
        ParameterChecks.checkNotNullParameter("googleAnalyticsEventTracker", googleAnalyticsEventTracker);
        // The initializer gets a mix: providers for the arguments, schedulers, trackers, zero-data
        // factory, resources, phone resolver, interactor and booked counter, and resolved
        // instances for the gateway, date parser, cells builder and analytics tracker. Its
        // argument order differs again from the fields, so edits must follow its constructor.
        ConfirmAppointmentModule$provideConfirmAppointmentViewModel$1 initializer = new ConfirmAppointmentModule$provideConfirmAppointmentViewModel$1(args, schedulers, eventTracker, zeroDataFactory, resourcesManager, phoneFormatResolver, confirmationInteractor, getAndIncrementAppointmentsBookedUseCase, serviceInfoUseCase, dateFormatResolver, confirmAppointmentCellsBuilder, googleAnalyticsEventTracker);
        // Factory that creates the view model through the initializer above
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        // The key is the Kotlin class of AppointmentEventHandler, the same class requested from
        // ViewModelProvider below; the two must stay in step for this initializer to be the one
        // used.
        builder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(AppointmentEventHandler.class), initializer);
        ViewModelFactory factory = builder.build();
        // With androidx ViewModelProvider, an existing instance of this class in the fragment's
        // store is returned as is and the factory is skipped. Only when none is stored does the
        // factory run the initializer, and the result is kept in that store for later calls.
        AppointmentEventHandler viewModel = new ViewModelProvider(fragment, factory).get(AppointmentEventHandler.class);
        // The result is returned as Object to meet the Provider2 signature, so callers must cast
        // it to AppointmentEventHandler.
        ProvisionChecks.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
