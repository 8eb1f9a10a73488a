/*
 * On each get(), pulls the fragment and its service dependencies from their providers, checks
 * them, and returns the OperationCareViewModel scoped to that fragment. The dependencies go into
 * an initializer, which is registered with a ViewModelFactoryBuilder under
 * OperationCareViewModel's Kotlin class. The built factory is then handed to an AndroidX
 * ViewModelProvider. The schedulers and selected-EHR providers are passed on unresolved, as
 * providers, while the other five dependencies are resolved here.
 */
package ru.syrivel.lk.tests.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.tests.view.TestsFragment;

import unnamed.AppointmentSourceProvider;
import unnamed.EhrGuardDelegateProvider;
import unnamed.EhrSelectionObserver;
import unnamed.NewBadgeRepositoryProvider;
import unnamed.OnActionListener;
import unnamed.OperationCareViewModel;
import unnamed.PagedInfectionsProvider;
import unnamed.ParameterChecks;
import unnamed.ReflectionFactoryHolder;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ScheduleGatewayWrapper;
import unnamed.SelectedEhrUseCaseProvider;
import unnamed.ServiceInfoUseCaseProvider;
import unnamed.SessionService;
import unnamed.TestCountLoader;
import unnamed.TestsFragmentProvider;
import unnamed.TestsModule;
import unnamed.ViewModelFactory;
import unnamed.ViewModelFactoryBuilder;

/**
 * Создаёт OperationCareViewModel, привязанную к TestsFragment.
 */
public final class OperationCareViewModelFactory implements Provider2 {
    /**
     * Each field holds the value given to the constructor. The field names do not always match
     * their element types: for example, schedulersProvider yields AppointmentSourceProvider.
     */
    public final TestsModule component;
    public final Provider3<TestsFragment> fragmentProvider;
    public final Provider3<AppointmentSourceProvider> schedulersProvider;
    public final Provider3<PagedInfectionsProvider> selectedEhrUseCaseProvider;
    public final Provider3<ScheduleGatewayWrapper> serviceInfoUseCaseProvider;
    public final Provider3<EhrSelectionObserver> ehrGuardDelegateProvider;
    public final Provider3<SessionService> eventTrackerProvider;
    public final Provider3<TestCountLoader> newBadgeRepositoryProvider;
    public final Provider3<OnActionListener> notificationsCountEventBusProducerProvider;

    /**
     * Takes typed providers for some dependencies and raw Provider3 for schedulers, eventTracker
     * and notificationsCountEventBusProducer, and stores each one unchanged. Nothing is resolved
     * until get() runs.
     */
    public OperationCareViewModelFactory(final TestsModule component,
                                         final TestsFragmentProvider fragmentProvider,
                                         final Provider3 schedulersProvider,
                                         final SelectedEhrUseCaseProvider selectedEhrUseCaseProvider,
                                         final ServiceInfoUseCaseProvider serviceInfoUseCaseProvider,
                                         final EhrGuardDelegateProvider ehrGuardDelegateProvider,
                                         final Provider3 eventTrackerProvider,
                                         final NewBadgeRepositoryProvider newBadgeRepositoryProvider,
                                         final Provider3 notificationsCountEventBusProducerProvider) {
        this.component = component;
        this.fragmentProvider = fragmentProvider;
        this.schedulersProvider = schedulersProvider;
        this.selectedEhrUseCaseProvider = selectedEhrUseCaseProvider;
        this.serviceInfoUseCaseProvider = serviceInfoUseCaseProvider;
        this.ehrGuardDelegateProvider = ehrGuardDelegateProvider;
        this.eventTrackerProvider = eventTrackerProvider;
        this.newBadgeRepositoryProvider = newBadgeRepositoryProvider;
        this.notificationsCountEventBusProducerProvider = notificationsCountEventBusProducerProvider;
    }

    @Override
    public final Object get() {
        // The fragment and five dependencies are resolved every time get() runs, even when the
        // ViewModelProvider below returns a view model that already exists.
        final TestsFragment fragment = fragmentProvider.get();
        final ScheduleGatewayWrapper serviceInfoUseCase = this.serviceInfoUseCaseProvider.get();
        final EhrSelectionObserver ehrGuardDelegate = this.ehrGuardDelegateProvider.get();
        final SessionService eventTracker = this.eventTrackerProvider.get();
        final TestCountLoader newBadgeRepository = this.newBadgeRepositoryProvider.get();
        final OnActionListener notificationsCountEventBusProducer = this.notificationsCountEventBusProducerProvider.get();
        final TestsModule component = this.component;
        // getClass() is called only for its side effect: it throws NullPointerException if
        // component is null, and its result is otherwise unused.
        component.getClass();
        // Each check is labelled with the name of the parameter it guards. The two providers are
        // checked themselves, not the values they would supply.
        ParameterChecks.requireNotNull("fragment", fragment);
        final Provider3<AppointmentSourceProvider> schedulersProvider = this.schedulersProvider;
        ParameterChecks.requireNotNull("schedulers", schedulersProvider);
        final Provider3<PagedInfectionsProvider> selectedEhrUseCaseProvider = this.selectedEhrUseCaseProvider;
        ParameterChecks.requireNotNull("getSelectedEhrUseCase", selectedEhrUseCaseProvider);
        ParameterChecks.requireNotNull("serviceInfoUseCase", serviceInfoUseCase);
        ParameterChecks.requireNotNull("ehrGuardDelegate", ehrGuardDelegate);
        ParameterChecks.requireNotNull("eventTracker", eventTracker);
        ParameterChecks.requireNotNull("newBadgeRepository", newBadgeRepository);
        ParameterChecks.requireNotNull("notificationsCountEventBusProducer", notificationsCountEventBusProducer);
        // The argument order differs from the constructor's: ehrGuardDelegate goes last, and
        // eventTracker comes before newBadgeRepository. Keep this order in step with the
        // initializer's constructor when adding a dependency.
        final TestsModule$provideOperationCareViewModel$1 initializer = new TestsModule$provideOperationCareViewModel$1(schedulersProvider, selectedEhrUseCaseProvider, serviceInfoUseCase, eventTracker, newBadgeRepository, notificationsCountEventBusProducer, ehrGuardDelegate);
        final ViewModelFactoryBuilder factoryBuilder = new ViewModelFactoryBuilder();
        factoryBuilder.addViewModel(ReflectionFactoryHolder.getOrCreateKotlinClass(OperationCareViewModel.class), initializer);
        final ViewModelFactory viewModelFactory = factoryBuilder.build();
        // ViewModelProvider keys the instance to the fragment's ViewModelStore. The first call
        // creates it through viewModelFactory, and later calls for the same fragment return the
        // stored instance, so the freshly resolved dependencies go unused.
        final OperationCareViewModel viewModel = new ViewModelProvider(fragment, viewModelFactory).get(OperationCareViewModel.class);
        TestsModule.checkProvidesNonNull(viewModel);
        return viewModel;
    }
}
