/*
 * Builds the instructions dialog view model each time get is called. get resolves the fragment and
 * three use-case dependencies from their providers, then passes those values and the remaining
 * providers, each with a label, to Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y. It then reads the
 * arguments. The arguments, the resolved values and the unresolved providers go into a generated
 * initializer. That initializer is registered for InstructionsViewModel in a factory, and the
 * instance is taken from a ViewModelProvider bound to the fragment.
 */
package ru.syrivel.lk.common.instructiotions.bloks.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsArguments;
import ru.syrivel.lk.common.instructiotions.bloks.view.InstructionsDialogFragment;

import unnamed.AnalysisDetailComponent;
import unnamed.AppHelpers2;
import unnamed.AppointmentSourceProvider;
import unnamed.InstructionsViewModel;
import unnamed.Intrinsics;
import unnamed.Placeholder4;
import unnamed.ProvisionChecks;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ReflectionFactoryHolder;
import unnamed.ScheduleGatewayWrapper;
import unnamed.ServiceNameResolver;
import unnamed.SessionService;
import unnamed.TelemedInstructionUseCaseFactory;
import unnamed.GetAppointmentInstructionUseCase;
import unnamed.ValueHolderProvider;
import unnamed.ValueWrapper;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;
import unnamed.ZeroDataViewFactory;

public final class InstructionsDialogViewModelProvider implements Provider2 {
    public final Provider3<InstructionsArguments> argumentsProvider;
    public final Provider3<InstructionsDialogFragment> fragmentProvider;
    public final Provider3<GetAppointmentInstructionUseCase> getAppointmentInstructionUseCase;
    public final Provider3<ValueWrapper> getTelemedInstructionUseCase;
    public final AppHelpers2 module;
    public final Provider3<ScheduleGatewayWrapper> serviceInfoUseCase;
    public final Provider3<Placeholder4> cellsBuilder;
    public final Provider3<SessionService> eventTracker;
    public final Provider3<ServiceNameResolver> serviceInfoDecorator;
    public final Provider3<AppointmentSourceProvider> schedulers;
    public final Provider3<ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory> zeroDataFactory;


    /**
     * Only stores the providers; nothing is resolved here, so every value is read fresh on each
     * get call.
     */
    public InstructionsDialogViewModelProvider(AppHelpers2 module,
                                               Provider3<InstructionsDialogFragment> fragmentProvider,
                                               Provider3<InstructionsArguments> argumentsProvider,
                                               Provider3<AppointmentSourceProvider> schedulers,
                                               Provider3<SessionService> eventTracker,
                                               Provider3<ServiceNameResolver> serviceInfoDecorator,
                                               Provider3<Placeholder4> cellsBuilder,
                                               AnalysisDetailComponent serviceInfoUseCase,
                                               TelemedInstructionUseCaseFactory getTelemedInstructionUseCase,
                                               ValueHolderProvider getAppointmentInstructionUseCase,
                                               ZeroDataViewFactory zeroDataFactory) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.argumentsProvider = argumentsProvider;
        this.schedulers = schedulers;
        this.eventTracker = eventTracker;
        this.serviceInfoDecorator = serviceInfoDecorator;
        this.cellsBuilder = cellsBuilder;
        this.serviceInfoUseCase = serviceInfoUseCase;
        this.getTelemedInstructionUseCase = getTelemedInstructionUseCase;
        this.getAppointmentInstructionUseCase = getAppointmentInstructionUseCase;
        this.zeroDataFactory = zeroDataFactory;
    }

    @Override
    public final Object get() {
        // These four providers are resolved up front because their values, not the providers, are
        // handed to the initializer and the label checks.
        InstructionsDialogFragment fragment = fragmentProvider.get();
        ScheduleGatewayWrapper serviceInfo = serviceInfoUseCase.get();
        ValueWrapper telemedInstruction = getTelemedInstructionUseCase.get();
        GetAppointmentInstructionUseCase appointmentInstruction = getAppointmentInstructionUseCase.get();
        Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("fragment", fragment);
        // The arguments, schedulers, eventTracker, serviceInfoDecorator, cellsBuilder and
        // zeroDataFactory entries pass the provider objects themselves, not resolved values.
        Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("args", argumentsProvider);
        Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("schedulers", schedulers);
        Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("eventTracker", eventTracker);
        Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("serviceInfoDecorator", serviceInfoDecorator);
        Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("cellsBuilder", cellsBuilder);
        Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("serviceInfoUseCase", serviceInfo);
        Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("getTelemedInstructionUseCase", telemedInstruction);
        Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("getAppointmentInstructionUseCase", appointmentInstruction);
        Intrinsics.y61wN2d5JekZpCxk2eKuJ8mngVO2Y("zeroDataFactory", zeroDataFactory);
        // Arguments are read only after all the labelled calls, so they are resolved last.
        InstructionsArguments arguments = argumentsProvider.get();
        // The initializer receives the arguments value, the resolved telemed, appointment and
        // service-info objects, and the schedulers, decorator, cells builder, tracker and
        // zero-data providers as they are.
        InstructionsModule$provideInstructionsDialogViewModel$1 initializer = new InstructionsModule$provideInstructionsDialogViewModel$1(arguments,
                schedulers, serviceInfoDecorator, cellsBuilder, eventTracker, zeroDataFactory, telemedInstruction,
                appointmentInstruction, serviceInfo);
        // The view model is scoped to the dialog fragment and created through an initializer factory.
        ViewModelFactoryBuilder builder = new ViewModelFactoryBuilder();
        // Keying the initializer by InstructionsViewModel's Kotlin class lets the built factory
        // produce exactly that type.
        builder.addInitializer(ReflectionFactoryHolder.getKotlinClass(InstructionsViewModel.class), initializer);
        ViewModelFactory factory = builder.build();
        // The fragment serves as the view model store owner, so an InstructionsViewModel already
        // held by that fragment is returned and the initializer runs only when none exists yet.
        InstructionsViewModel viewModel = new ViewModelProvider(fragment, factory).get(InstructionsViewModel.class);
        // The returned view model goes through ProvisionChecks.checkNotNullFromProvides before get
        // hands it back.
        ProvisionChecks.checkNotNullFromProvides(viewModel);
        return viewModel;
    }
}
