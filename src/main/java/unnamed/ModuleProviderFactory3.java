/*
 * Provider that builds one of three view models, chosen by caseId, from seven injected values.
 * caseId 0 builds the schedule view model directly. caseId 1 and every other value hand resolved
 * or raw providers to a module's provideViewModel and check the result. The provider fields are
 * named for case 0, so their contents depend on the case the factory was built for. Each get()
 * resolves its providers again, so freshness follows those providers.
 */
package unnamed;

import android.content.Context;

import ru.syrivel.lk.appointments.make.schedule.view.args.ScheduleArguments;
import ru.syrivel.lk.payments.deposit.list.di.DepositListModule;
import ru.syrivel.lk.payments.deposit.list.view.DepositListFragment;
import ru.syrivel.lk.payments.deposit.list.view.adapter.DepositListCellsBuilder;
import ru.syrivel.lk.pediatrics.growth.list.di.PediatricsGrowthListModule;
import ru.syrivel.lk.pediatrics.growth.list.view.PediatricsGrowthListFragment;
import ru.syrivel.lk.common.view.zerodata.DefaultZeroDataFactory;

public final class ModuleProviderFactory3 implements ProviderFactory {
    /**
     * Fixed at construction: 0 means schedule, 1 means deposit list, and any other value means
     * pediatrics growth list.
     */
    public final int caseId;
    public final InstanceProvider argsProvider;
    public final InstanceProvider contextProvider;
    public final InstanceProvider decoratorProvider;
    public final InstanceProvider eventTrackerProvider;
    public final Object module;
    public final InstanceProvider schedulersProvider;
    public final InstanceProvider useCaseProvider;

    public ModuleProviderFactory3(Object obj, InstanceProvider argsProvider, InstanceProvider useCaseProvider, InstanceProvider schedulersProvider, InstanceProvider decoratorProvider, InstanceProvider contextProvider, InstanceProvider eventTrackerProvider, int i) {
        this.caseId = i;
        this.module = obj;
        this.argsProvider = argsProvider;
        this.useCaseProvider = useCaseProvider;
        this.schedulersProvider = schedulersProvider;
        this.decoratorProvider = decoratorProvider;
        this.contextProvider = contextProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0: {
                ServiceInfoUseCase serviceInfoUseCase = (ServiceInfoUseCase) this.useCaseProvider.get();
                ServiceInfoDecorator serviceInfoDecorator = (ServiceInfoDecorator) this.decoratorProvider.get();
                Context context = (Context) this.contextProvider.get();
                EventTracker eventTracker = (EventTracker) this.eventTrackerProvider.get();
                // Only the rescheduling flag is taken from the schedule arguments; the rest of the
                // arguments object is not passed on.
                boolean rescheduling = ((ScheduleArguments) this.argsProvider.get()).isRescheduling();
                AppSchedulers schedulers = (AppSchedulers) this.schedulersProvider.get();
                // This branch returns without ProvisionChecks.requireProvided, unlike the other
                // two.
                return new ScheduleViewModel(context, schedulers, eventTracker, serviceInfoDecorator, serviceInfoUseCase, rescheduling);
            }
            case 1: {
                // In this case the providers hold the deposit list dependencies
                DepositListFragment fragment = (DepositListFragment) this.argsProvider.get();
                DepositListCellsBuilder cellsBuilder = (DepositListCellsBuilder) this.useCaseProvider.get();
                DepositListInteractor interactor = (DepositListInteractor) this.schedulersProvider.get();
                AppSchedulers schedulers = (AppSchedulers) this.decoratorProvider.get();
                DefaultZeroDataFactory zeroDataFactory = (DefaultZeroDataFactory) this.contextProvider.get();
                EventTracker eventTracker = (EventTracker) this.eventTrackerProvider.get();
                DepositListViewModel viewModel = DepositListModule.provideViewModel(fragment, cellsBuilder, interactor, schedulers, zeroDataFactory, eventTracker);
                // Runs on the module's result before it is returned.
                ProvisionChecks.requireProvided(viewModel);
                return viewModel;
            }
            // Also reached for negative or out-of-range caseId values, not only 2.
            default: {
                PediatricsGrowthListFragment fragment = (PediatricsGrowthListFragment) this.argsProvider.get();
                // Here the last five providers are passed unresolved, so when they are called is
                // up to PediatricsGrowthListModule.
                PediatricsGrowthListViewModel viewModel = PediatricsGrowthListModule.provideViewModel(fragment, this.useCaseProvider, this.schedulersProvider, this.decoratorProvider, this.contextProvider, this.eventTrackerProvider);
                ProvisionChecks.requireProvided(viewModel);
                return viewModel;
            }
        }
    }
}
