/*
 * Builds the SMS-code confirmation object for an appointment by pulling one value from each of
 * seven providers, null-checking them, and passing six fields of the dialog arguments plus six
 * dependencies into an AppointmentBookingParams2 constructor. The only state is the final provider
 * fields. Each get() call asks every provider again, so whether instances are shared between calls
 * depends on those providers. The module is only null-checked, never used.
 */
package unnamed;

import ru.syrivel.lk.appointments.make.confirm.sms.di.ConfirmAppointmentSmsCodeModule;
import ru.syrivel.lk.appointments.make.confirm.sms.view.ConfirmAppointmentSmsCodeDialogArguments;

public final class AppointmentSmsCodeViewModelFactory implements Provider2 {

    public final ConfirmAppointmentSmsCodeModule moduleHolder;

    public final Provider3<AppointmentsPresenter> argsProvider;
    public final Provider3<DateTimeHelper> confirmStep1Provider;
    public final Provider3<ConfirmStep2UseCase> confirmStep2Provider;
    public final Provider3<StateHolder11> getInfoProvider;
    public final Provider3<ConfirmInOneStepUseCase> confirmInOneStepProvider;
    public final Provider3<IsUserAuthorizedUseCase> isAuthorizedProvider;
    public final Provider3<ConfirmAppointmentSmsCodeDialogArguments> dialogArgsProvider;

    /**
     * The six concrete provider types are stored in Provider3 fields, so each must be a Provider3
     * of the matching value type.
     */
    public AppointmentSmsCodeViewModelFactory(ConfirmAppointmentSmsCodeModule moduleHolder,
                                                ServiceProviderFactory4 argsProvider,
                                                DepartmentUseCaseFactory confirmStep1Provider,
                                                StepProvider confirmStep2Provider,
                                                GatewayProvider2 getInfoProvider,
                                                GatewayProvider6 confirmInOneStepProvider,
                                                IsUserAuthorizedUseCaseProvider isAuthorizedProvider,
                                                Provider3 dialogArgsProvider) {
        this.moduleHolder = moduleHolder;
        this.argsProvider = argsProvider;
        this.confirmStep1Provider = confirmStep1Provider;
        this.confirmStep2Provider = confirmStep2Provider;
        this.getInfoProvider = getInfoProvider;
        this.confirmInOneStepProvider = confirmInOneStepProvider;
        this.isAuthorizedProvider = isAuthorizedProvider;
        this.dialogArgsProvider = dialogArgsProvider;
    }

    @Override
    public final Object get() {
        AppointmentsPresenter param1 = argsProvider.get();
        DateTimeHelper param2 = confirmStep1Provider.get();
        ConfirmStep2UseCase param3 = confirmStep2Provider.get();
        StateHolder11 param4 = getInfoProvider.get();
        ConfirmInOneStepUseCase param5 = confirmInOneStepProvider.get();
        IsUserAuthorizedUseCase param6 = isAuthorizedProvider.get();
        // The call is made only for its effect: it throws NullPointerException if the module is
        // null.
        moduleHolder.getClass();
        Intrinsics.checkNotNullParameter("moveAppointmentUseCase", param1);
        Intrinsics.checkNotNullParameter("confirmStep1UseCase", param2);
        Intrinsics.checkNotNullParameter("confirmStep2UseCase", param3);
        Intrinsics.checkNotNullParameter("getInfoUseCase", param4);
        Intrinsics.checkNotNullParameter("confirmInOneStepUseCase", param5);
        Intrinsics.checkNotNullParameter("isUserAuthorizedUseCase", param6);
        Provider3<ConfirmAppointmentSmsCodeDialogArguments> param = dialogArgsProvider;
        // The check covers the provider, not the arguments it returns.
        Intrinsics.checkNotNullParameter("args", param);
        ConfirmAppointmentSmsCodeDialogArguments args = param.get();

        // The constructor order differs from the fetch order. The DateTimeHelper value comes
        // before the AppointmentsPresenter value, and the six argument fields come first. Keep
        // this order when editing, because several of these parameters may share types.
        return new AppointmentBookingParams2(args.appointmentId, args.referenceCode, args.mode,
                args.doctorId, args.doctorSpeciality, args.appointmentDateTime, param2, param1,
                param3, param4, param5, param6);
    }
}
