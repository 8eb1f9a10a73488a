/*
 * Builds one of five dependencies on request, chosen by the case number fixed at construction.
 * Each get call casts the stored module to the type that case expects and pulls one value from
 * each of the two providers. It then either constructs the object directly or delegates to a
 * static factory on the module class. A module or provider value of the wrong type for the case
 * fails with a ClassCastException.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.clinic.view.args.ChooseClinicArguments;
import ru.syrivel.lk.data.bankcard.api.service.BankCardApiService;
import ru.syrivel.lk.hearingtest.hearingtestquestions.di.HearingTestQuestionsModule;
import ru.syrivel.lk.hearingtest.hearingtestquestions.view.HearingTestQuestionsFragment;
import ru.syrivel.lk.payments.deposit.list.di.DepositListModule;
import ru.syrivel.lk.referrals.operationcare.di.OperationCareModule;
import ru.syrivel.lk.referrals.operationcare.view.OperationCareFragment;

public final class ModuleProvider5 implements Provider2 {
    /**
     * Values 0 to 3 pick specific builds; any other value, negative or above 3, falls to the
     * default case.
     */
    public final int caseId;
    /**
     * Its concrete type must match caseId: ViewExtensionsKt, ProgressDialogHelper,
     * HearingTestQuestionsModule and DepositListModule for cases 0 to 3, OperationCareModule
     * otherwise.
     */
    public final Object module;
    public final Provider3 firstProvider;
    public final Provider3 secondProvider;

    public ModuleProvider5(Object module, Provider3 firstProvider, Provider3 secondProvider, int caseId) {
        this.caseId = caseId;
        this.module = module;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    @Override
    public final Object get() {
        // Both providers are queried again on every get call; nothing is cached here.
        Provider3 secondProvider = this.secondProvider;
        Provider3 firstProvider = this.firstProvider;
        Object module = this.module;

        // caseId selects which dependency this shared provider builds
        switch (caseId) {
            case 0:
                ViewExtensionsKt viewExtensions = (ViewExtensionsKt) module;
                ChooseClinicArguments arguments = (ChooseClinicArguments) firstProvider.get();
                DepartmentScheduleApi gateway = (DepartmentScheduleApi) secondProvider.get();
                // The module instance is only null-checked; it does not take part in the build.
                viewExtensions.getClass();

                NullChecks.checkNotNullParameter("arguments", arguments);
                NullChecks.checkNotNullParameter("gateway", gateway);

                // Only the mode field of the arguments is passed on.
                return new AppointmentCategoryRequest(arguments.mode, gateway);
            case 1:
                ProgressDialogHelper progressDialogHelper = (ProgressDialogHelper) module;
                BankCardApiService service = (BankCardApiService) firstProvider.get();
                ErrorMessageConverter deleteCardMapper = (ErrorMessageConverter) secondProvider.get();
                progressDialogHelper.getClass();

                NullChecks.checkNotNullParameter("apiService", service);
                NullChecks.checkNotNullParameter("deleteCardMapper", deleteCardMapper);

                return new BankCardDataSource(service, deleteCardMapper);
            case 2:
                HearingTestQuestionsModule module2 = (HearingTestQuestionsModule) module;
                HearingTestQuestionsFragment fragment = (HearingTestQuestionsFragment) firstProvider.get();
                SessionService sessionService = (SessionService) secondProvider.get();
                // The factory is static, so the module serves only for this null check.
                module2.getClass();

                EventCounter viewModel = HearingTestQuestionsModule.provideHearingTestQuestionsViewModel(fragment, sessionService);
                AppointmentHelpers.checkProvidesNonNull(viewModel);

                return viewModel;
            case 3:
                DepositListModule module3 = (DepositListModule) module;
                PagedInfectionsProvider source = (PagedInfectionsProvider) firstProvider.get();
                DepositGateway gateway2 = (DepositGateway) secondProvider.get();
                module3.getClass();

                // The first dependency is checked under the name getSelectedEhrUseCase, so a
                // failure names that rather than source.
                NullChecks.checkNotNullParameter("getSelectedEhrUseCase", source);
                NullChecks.checkNotNullParameter("gateway", gateway2);

                return new DepositListViewModel(source, gateway2);
            default:
                OperationCareModule module4 = (OperationCareModule) module;
                OperationCareFragment fragment2 = (OperationCareFragment) firstProvider.get();
                SessionService sessionService2 = (SessionService) secondProvider.get();
                module4.getClass();

                WorkScreenEvent workScreenEvent = OperationCareModule.provideOperationCareViewModel(fragment2, sessionService2);
                AppointmentHelpers.checkProvidesNonNull(workScreenEvent);

                return workScreenEvent;
        }
    }
}
