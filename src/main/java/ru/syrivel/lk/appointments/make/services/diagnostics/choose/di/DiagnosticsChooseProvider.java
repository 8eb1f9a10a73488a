/*
 * Supplies one of two fragment-scoped view models, and caseId decides which. For case 0 it
 * resolves the fragment and four services from their providers, wraps them with the
 * still-unresolved argument and paging providers in an initializer, and gets a
 * ChooseDiagnosticViewModel through a ViewModelProvider bound to the fragment. For any other
 * caseId it casts the module to PaymentsLastOperationModule and hands the same provider slots to
 * its static factory. The provider slots are shared by both cases, so what each slot must yield
 * depends on caseId.
 */
package ru.syrivel.lk.appointments.make.services.diagnostics.choose.di;

import androidx.lifecycle.ViewModelProvider;

import ru.syrivel.lk.appointments.make.services.diagnostics.choose.model.ChooseDiagnosticViewModel;
import ru.syrivel.lk.appointments.make.services.diagnostics.choose.view.ChooseDiagnosticFragment;
import ru.syrivel.lk.payments.lastoperations.di.PaymentsLastOperationModule;
import ru.syrivel.lk.payments.lastoperations.view.PaymentsLastOperationsFragment;

import unnamed.AddMedCardMapper;
import unnamed.AppointmentHelpers;
import unnamed.CategoryModeParams;
import unnamed.ConfigurableBannerGetUseCase;
import unnamed.ParameterChecks;
import unnamed.PaymentsLastOperationsViewModel;
import unnamed.Provider2;
import unnamed.Provider3;
import unnamed.ReceiptsRepository;
import unnamed.ReflectionFactoryHolder;
import unnamed.RepositoryHolder2;
import unnamed.SessionService;
import unnamed.ViewModelFactoryBuilder;

public final class DiagnosticsChooseProvider implements Provider2 {
    /**
     * Only 0 selects the choose-diagnostic branch, and every other value falls to the default
     * branch.
     */
    public final int caseId;
    /**
     * Cast to AddMedCardMapper when caseId is 0 and to PaymentsLastOperationModule otherwise, so a
     * module that does not match caseId fails with ClassCastException inside get().
     */
    public final Object module;
    public final Provider3 fragmentProvider;
    /**
     * In both branches this provider and pagedDelegateProvider are passed on unresolved, so their
     * values are read later by whatever consumes them.
     */
    public final Provider3 diagnosticsArgs;
    public final Provider3 pagedDelegateProvider;
    public final Provider3 medicalServiceListUseCaseProvider;
    public final Provider3 bannerGetUseCaseProvider;
    /**
     * Resolved as RepositoryHolder2 in case 0 but as ReceiptsRepository in the default branch.
     */
    public final Provider3 bannerCloseUseCaseProvider;
    public final Provider3 eventTrackerProvider;

    public DiagnosticsChooseProvider(Object module, Provider3 fragmentProvider, Provider3 diagnosticsArgs, Provider3 pagedDelegateProvider, Provider3 medicalServiceListUseCaseProvider, Provider3 bannerGetUseCaseProvider, Provider2 bannerCloseUseCaseProvider, Provider3 eventTrackerProvider, int caseId) {
        this.caseId = caseId;
        this.module = module;
        this.fragmentProvider = fragmentProvider;
        this.diagnosticsArgs = diagnosticsArgs;
        this.pagedDelegateProvider = pagedDelegateProvider;
        this.medicalServiceListUseCaseProvider = medicalServiceListUseCaseProvider;
        this.bannerGetUseCaseProvider = bannerGetUseCaseProvider;
        this.bannerCloseUseCaseProvider = bannerCloseUseCaseProvider;
        this.eventTrackerProvider = eventTrackerProvider;
    }

    @Override
    public final Object get() {
        // These four are copied to locals because both branches use them.
        int i = this.caseId;
        Provider3 provider3 = this.eventTrackerProvider;
        Provider3 provider32 = this.bannerCloseUseCaseProvider;
        Provider3 provider33 = this.fragmentProvider;
        Object obj = this.module;
        // caseId 0 provides the choose-diagnostic view model, any other the payments last operations one
        switch (i) {
            case 0:
                AddMedCardMapper addMedCardMapper = (AddMedCardMapper) obj;
                ChooseDiagnosticFragment chooseDiagnosticFragment = (ChooseDiagnosticFragment) provider33.get();
                // The slot named for the medical-service use case yields a CategoryModeParams
                // here.
                CategoryModeParams categoryModeParams = (CategoryModeParams) this.medicalServiceListUseCaseProvider.get();
                ConfigurableBannerGetUseCase configurableBannerGetUseCase = (ConfigurableBannerGetUseCase) this.bannerGetUseCaseProvider.get();
                RepositoryHolder2 repositoryHolder2 = (RepositoryHolder2) provider32.get();
                SessionService sessionService = (SessionService) provider3.get();
                // Calling getClass() on the module throws NullPointerException if it is null, even
                // though nothing else in this branch uses it.
                addMedCardMapper.getClass();
                ParameterChecks.checkNotNullParameter("fragment", chooseDiagnosticFragment);
                Provider3 provider34 = this.diagnosticsArgs;
                ParameterChecks.checkNotNullParameter("diagnosticsArgs", provider34);
                Provider3 provider35 = this.pagedDelegateProvider;
                ParameterChecks.checkNotNullParameter("pagedDelegate", provider35);
                ParameterChecks.checkNotNullParameter("getMedicalServiceListUseCase", categoryModeParams);
                ParameterChecks.checkNotNullParameter("configurableBannerGetUseCase", configurableBannerGetUseCase);
                ParameterChecks.checkNotNullParameter("configurableBannerCloseUseCase", repositoryHolder2);
                ParameterChecks.checkNotNullParameter("eventTracker", sessionService);
                // Captures the two providers unresolved and the four resolved services, and is
                // invoked only if the factory has to create the view model.
                ChooseDiagnosticModule$provideChooseDiagnosticViewModel$1 chooseDiagnosticModule$provideChooseDiagnosticViewModel$1 = new ChooseDiagnosticModule$provideChooseDiagnosticViewModel$1(provider34, provider35, categoryModeParams, configurableBannerGetUseCase, repositoryHolder2, sessionService);
                ViewModelFactoryBuilder viewModelFactoryBuilder = new ViewModelFactoryBuilder();
                viewModelFactoryBuilder.addInitializer(ReflectionFactoryHolder.getOrCreateKotlinClass(ChooseDiagnosticViewModel.class), chooseDiagnosticModule$provideChooseDiagnosticViewModel$1);
                // The fragment is the ViewModelStoreOwner, so the view model lives in that
                // fragment's store and outlives configuration changes while the fragment remains.
                ChooseDiagnosticViewModel chooseDiagnosticViewModel = new ViewModelProvider(chooseDiagnosticFragment, viewModelFactoryBuilder.build()).get(ChooseDiagnosticViewModel.class);
                // Runs before the result leaves the provider, so a null never reaches the caller
                // silently.
                AppointmentHelpers.checkProvidesNonNull(chooseDiagnosticViewModel);
                return chooseDiagnosticViewModel;
            default:
                PaymentsLastOperationModule paymentsLastOperationModule = (PaymentsLastOperationModule) obj;
                // Here the fragment slot must yield a PaymentsLastOperationsFragment, unlike case
                // 0.
                PaymentsLastOperationsFragment paymentsLastOperationsFragment = (PaymentsLastOperationsFragment) provider33.get();
                Provider3 provider36 = this.diagnosticsArgs;
                Provider3 provider37 = this.pagedDelegateProvider;
                Provider3 provider38 = this.medicalServiceListUseCaseProvider;
                Provider3 provider39 = this.bannerGetUseCaseProvider;
                ReceiptsRepository receiptsRepository = (ReceiptsRepository) provider32.get();
                SessionService sessionService2 = (SessionService) provider3.get();
                paymentsLastOperationModule.getClass();
                // Four slots are forwarded as unresolved providers, and only the repository and
                // session service are resolved first.
                PaymentsLastOperationsViewModel providePaymentsListViewModel = PaymentsLastOperationModule.providePaymentsListViewModel(paymentsLastOperationsFragment, provider36, provider37, provider38, provider39, receiptsRepository, sessionService2);
                AppointmentHelpers.checkProvidesNonNull(providePaymentsListViewModel);
                return providePaymentsListViewModel;
        }
    }
}
