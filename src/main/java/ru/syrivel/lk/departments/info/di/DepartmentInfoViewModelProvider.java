/*
 * Supplies the DepartmentInfoViewModel for a DepartmentInfoFragment, held in that fragment's
 * ViewModelStore. The constructor only stores the injected providers, and all the work happens in
 * get(). That method resolves the fragment, the arguments and two dependencies right away, and
 * passes the remaining providers unresolved to an initializer. It registers the initializer in a
 * factory keyed by the view model class, then asks a ViewModelProvider bound to the fragment for
 * the instance, so repeated calls for one fragment return the same stored view model.
 */
package ru.syrivel.lk.departments.info.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.departments.info.argument.DepartmentInfoArguments;
import ru.syrivel.lk.departments.info.view.DepartmentInfoFragment;

import unnamed.ReflectionFactoryHolder;
import unnamed.DepartmentsMapArgumentsFactory;
import unnamed.GatewaySupplier;
import unnamed.SessionService;
import unnamed.ViewModelFactory;
import unnamed.DepartmentInfoViewModel;
import unnamed.ZeroDataFactoryProvider;
import unnamed.DepartmentUseCaseFactory;
import unnamed.FullScreenMapBuilderProvider;
import unnamed.AppointmentSourceProvider;
import unnamed.AppointmentHelpers;
import unnamed.GetDepartmentUseCase;
import unnamed.CollectionArrays;
import unnamed.AnalysisDetailComponent;
import unnamed.Provider2;
import unnamed.ViewModelFactoryBuilder;
import unnamed.Provider3;
import unnamed.ObdProvider;
import unnamed.StateHolder15;
import unnamed.ScheduleGatewayWrapper;

/**
 * Implements Provider2, so callers get the view model through an untyped get() and must cast the
 * result to DepartmentInfoViewModel.
 */
public final class DepartmentInfoViewModelProvider implements Provider2 {
    public final CollectionArrays module;

    public final Provider3<DepartmentInfoFragment> fragmentProvider;

    public final Provider3<ScheduleGatewayWrapper> serviceInfoUseCaseProvider;

    public final Provider3<ObdProvider> phoneFormatResolverProvider;

    public final Provider3<AppointmentSourceProvider> schedulersProvider;

    public final Provider3<DepartmentInfoArguments> argumentsProvider;

    public final Provider3<SessionService> eventTrackerProvider;

    public final Provider3<ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory> zeroDataFactoryProvider;

    public final Provider3<ru.syrivel.lk.departments.info.model.builder.DepartmentInfoCellsBuilder> cellsBuilderProvider;

    public final Provider3<GetDepartmentUseCase> getDepartmentUseCaseProvider;

    public final Provider3<StateHolder15> getUserLocationUseCaseProvider;

    public final Provider3<DepartmentsMapArgumentsFactory> fullScreenMapArgumentsBuilderProvider;

    /**
     * The parameter order differs from the field order, and several parameters have concrete types
     * that are assigned to the generic Provider3 fields, so callers must pass arguments in the
     * order declared here.
     */
    public DepartmentInfoViewModelProvider(CollectionArrays module,
                                           Provider3<DepartmentInfoFragment> fragmentProvider,
                                           Provider3<AppointmentSourceProvider> schedulersProvider,
                                           Provider3<DepartmentInfoArguments> argumentsProvider,
                                           Provider3<SessionService> eventTrackerProvider,
                                           ZeroDataFactoryProvider zeroDataFactoryProvider,
                                           Provider3<ru.syrivel.lk.departments.info.model.builder.DepartmentInfoCellsBuilder> cellsBuilderProvider,
                                           DepartmentUseCaseFactory getDepartmentUseCaseProvider,
                                           GatewaySupplier getUserLocationUseCaseProvider,
                                           FullScreenMapBuilderProvider fullScreenMapArgumentsBuilderProvider,
                                           AnalysisDetailComponent serviceInfoUseCaseProvider,
                                           Provider3<ObdProvider> phoneFormatResolverProvider) {
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.schedulersProvider = schedulersProvider;
        this.argumentsProvider = argumentsProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.zeroDataFactoryProvider = zeroDataFactoryProvider;
        this.cellsBuilderProvider = cellsBuilderProvider;
        this.getDepartmentUseCaseProvider = getDepartmentUseCaseProvider;
        this.getUserLocationUseCaseProvider = getUserLocationUseCaseProvider;
        this.fullScreenMapArgumentsBuilderProvider = fullScreenMapArgumentsBuilderProvider;
        this.serviceInfoUseCaseProvider = serviceInfoUseCaseProvider;
        this.phoneFormatResolverProvider = phoneFormatResolverProvider;
    }

    @Override
    public Object get() {
        // This is resolved on every get() call, even when the store already holds a view model and
        // the initializer never runs.
        final DepartmentInfoFragment fragment = fragmentProvider.get();

        final ScheduleGatewayWrapper serviceInfoUseCase = serviceInfoUseCaseProvider.get();
        final ObdProvider phoneFormatResolver = phoneFormatResolverProvider.get();

        // Unlike the values resolved here, the other providers reach the initializer unresolved,
        // so their objects are created only when the factory builds a new view model.
        final DepartmentInfoArguments arguments = argumentsProvider.get();

        // Initializer that creates the view model inside the fragment's ViewModelStore
        final DepartmentInfoModule$provideDepartmentInfoViewModel$1 initializer =
                new DepartmentInfoModule$provideDepartmentInfoViewModel$1(
                        schedulersProvider,
                        arguments,
                        eventTrackerProvider,
                        cellsBuilderProvider,
                        zeroDataFactoryProvider,
                        fragment,
                        getDepartmentUseCaseProvider,
                        getUserLocationUseCaseProvider,
                        fullScreenMapArgumentsBuilderProvider,
                        serviceInfoUseCase,
                        phoneFormatResolver);

        final ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
        // The key is the Kotlin class of DepartmentInfoViewModel, which matches the class
        // requested below, so the built factory has an initializer for exactly the type the
        // provider asks for.
        factoryBuilder.addInitializer(ReflectionFactoryHolder.getKotlinClass(DepartmentInfoViewModel.class), initializer);
        final ViewModelFactory factory = factoryBuilder.build();

        // Binding to the fragment keeps the view model for as long as the fragment's store lives.
        // The factory is used only when no DepartmentInfoViewModel is already stored under its
        // default key.
        final DepartmentInfoViewModel viewModel =
                new ViewModelProvider(fragment, factory).get(DepartmentInfoViewModel.class);

        AppointmentHelpers.checkNotNull(viewModel);

        return viewModel;
    }

}
