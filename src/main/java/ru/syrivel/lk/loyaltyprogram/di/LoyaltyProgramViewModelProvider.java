/*
 * Builds one of two view models for an injection graph, choosing by providerId. The loyalty
 * program view model is created through a fragment-scoped androidx ViewModelProvider whose factory
 * holds its dependencies, while the operation doctors view model is delegated to
 * OperationDoctorsModule. The constructor only stores the module and six dependency providers, and
 * every get() call resolves them again. The same fields carry different dependencies in the two
 * branches, so their names fit only the loyalty program case.
 */
package ru.syrivel.lk.loyaltyprogram.di;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.loyaltyprogram.view.LoyaltyProgramFragment;
import ru.syrivel.lk.loyaltyprogram.view.adapter.LoyaltyProgramCellsBuilder;
import ru.syrivel.lk.referrals.operationdoctors.di.OperationDoctorsModule;
import ru.syrivel.lk.referrals.operationdoctors.view.OperationDoctorsFragment;

import unnamed.AppointmentHelpers;
import unnamed.AppointmentSourceProvider;
import unnamed.DependencyProvider;
import unnamed.DisposableHolder;
import unnamed.GetSelectedEhrIdUseCase;
import unnamed.InstanceProvider;
import unnamed.LoyaltyProgramModule;
import unnamed.LoyaltyProgramViewModel;
import unnamed.ReferralDetailViewModel;
import unnamed.ReflectionFactoryHolder;
import unnamed.SessionService;
import unnamed.ViewModelFactoryBuilder;

public final class LoyaltyProgramViewModelProvider implements InstanceProvider {
    /**
     * Cast to LoyaltyProgramModule or OperationDoctorsModule in get() according to providerId, so
     * it must match the id given at construction or the cast throws ClassCastException.
     */
    public final Object module;
    public final DependencyProvider fragmentProvider;
    /**
     * Passed on unresolved in the loyalty program branch, but resolved and cast to SessionService
     * as the event tracker in the other branch.
     */
    public final DependencyProvider argsProvider;
    /**
     * In the non-zero branch this provider and the next three are handed unresolved to
     * OperationDoctorsModule rather than read here.
     */
    public final DependencyProvider cellsBuilderProvider;
    public final DependencyProvider schedulersProvider;
    public final DependencyProvider getSelectedEhrIdUseCaseProvider;
    public final DependencyProvider getLastOperationsListUseCaseProvider;
    // 0 provides the loyalty program view model, any other id the operation doctors view model
    public final int providerId;

    public LoyaltyProgramViewModelProvider(Object module, DependencyProvider fragmentProvider,
            DependencyProvider argsProvider, DependencyProvider cellsBuilderProvider,
            DependencyProvider schedulersProvider, DependencyProvider getSelectedEhrIdUseCaseProvider,
            DependencyProvider getLastOperationsListUseCaseProvider, int providerId) {
        this.providerId = providerId;
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.argsProvider = argsProvider;
        this.cellsBuilderProvider = cellsBuilderProvider;
        this.schedulersProvider = schedulersProvider;
        this.getSelectedEhrIdUseCaseProvider = getSelectedEhrIdUseCaseProvider;
        this.getLastOperationsListUseCaseProvider = getLastOperationsListUseCaseProvider;
    }

    @Override // unnamed.InstanceProvider
    public final Object get() {
        switch (this.providerId) {
            case 0:
                // Five providers are resolved before any null check, so each is invoked even when
                // a later check throws; argsProvider is not invoked in this branch.
                LoyaltyProgramModule loyaltyProgramModule = (LoyaltyProgramModule) this.module;
                LoyaltyProgramFragment fragment = (LoyaltyProgramFragment) this.fragmentProvider.get();
                LoyaltyProgramCellsBuilder cellsBuilder = (LoyaltyProgramCellsBuilder) this.cellsBuilderProvider.get();
                AppointmentSourceProvider schedulers = (AppointmentSourceProvider) this.schedulersProvider.get();
                GetSelectedEhrIdUseCase getSelectedEhrIdUseCase = (GetSelectedEhrIdUseCase) this.getSelectedEhrIdUseCaseProvider.get();
                DisposableHolder getLoyaltyProgramLastOperationsListUseCase = (DisposableHolder) this.getLastOperationsListUseCaseProvider.get();
                // Dereferences the module so a null module throws NullPointerException before any
                // check or construction; the result is discarded.
                loyaltyProgramModule.getClass();
                // Each check throws with the quoted parameter name if its value is null, stopping
                // before the factory is built.
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                // the args are handed on as their provider
                Intrinsics.checkNotNullParameter(this.argsProvider, "args");
                Intrinsics.checkNotNullParameter(cellsBuilder, "cellsBuilder");
                Intrinsics.checkNotNullParameter(schedulers, "schedulers");
                Intrinsics.checkNotNullParameter(getSelectedEhrIdUseCase, "getSelectedEhrIdUseCase");
                Intrinsics.checkNotNullParameter(getLoyaltyProgramLastOperationsListUseCase, "getLoyaltyProgramLastOperationsListUseCase");
                ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
                LoyaltyProgramModule$provideViewModel$1 loyaltyProgramModule$provideViewModel$1 = new LoyaltyProgramModule$provideViewModel$1(this.argsProvider, cellsBuilder, getLoyaltyProgramLastOperationsListUseCase, getSelectedEhrIdUseCase, schedulers);
                viewModelFactoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(LoyaltyProgramViewModel.class), loyaltyProgramModule$provideViewModel$1);
                // ViewModelProvider scoped to the fragment returns the instance already stored for
                // that fragment under this class and uses the factory only when none exists, so a
                // second get() for the same fragment returns the first view model and the
                // dependencies resolved on that call go unused.
                LoyaltyProgramViewModel loyaltyProgramViewModel = (LoyaltyProgramViewModel) new ViewModelProvider(fragment, viewModelFactoryBuilder.build()).get(LoyaltyProgramViewModel.class);
                AppointmentHelpers.checkProvidesNonNull(loyaltyProgramViewModel);
                return loyaltyProgramViewModel;
            default:
                OperationDoctorsModule operationDoctorsModule = (OperationDoctorsModule) this.module;
                OperationDoctorsFragment fragment2 = (OperationDoctorsFragment) this.fragmentProvider.get();
                // Here the args slot yields the event tracker, cast to SessionService; the
                // fragment and tracker are the only providers resolved in this branch.
                SessionService eventTracker = (SessionService) this.argsProvider.get();
                operationDoctorsModule.getClass();
                // Unlike the loyalty program branch, no fragment-scoped ViewModelProvider appears
                // here; creation and any reuse are left to provideOperationDoctorsViewModel.
                ReferralDetailViewModel provideOperationDoctorsViewModel = OperationDoctorsModule.provideOperationDoctorsViewModel(fragment2, eventTracker, this.cellsBuilderProvider, this.schedulersProvider, this.getSelectedEhrIdUseCaseProvider, this.getLastOperationsListUseCaseProvider);
                AppointmentHelpers.checkProvidesNonNull(provideOperationDoctorsViewModel);
                return provideOperationDoctorsViewModel;
        }
    }
}
