/*
 * Builds an AppointmentBookingParams2 for the booking confirmation step. It resolves six use-case
 * providers and an arguments provider, checks each against null by name, then unpacks the confirm
 * arguments. Fields are set once in the constructor, and get() keeps no state between calls, so
 * each call builds a fresh object from whatever the providers return at that moment.
 */
package unnamed;

import renrerel.kotlin.datetime.model.DateTimeModel;

import ru.syrivel.lk.appointments.make.common.model.AppointmentScheduleData;
import ru.syrivel.lk.appointments.make.confirm.view.args.ConfirmAppointmentArguments;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel;

public final class AppointmentBookingParamsProvider implements Provider {
    public final CommonHelper module;
    /**
     * Each field is filled from the constructor parameter in the same position and is never
     * reassigned.
     */
    public final Provider2<AppointmentsPresenter> moveAppointmentUseCase;
    public final Provider2<DateTimeHelper> confirmStep1UseCase;
    public final Provider2<ConfirmStep2UseCase> confirmStep2UseCase;
    public final Provider2<StateHolder11> getInfoUseCase;
    public final Provider2<ConfirmInOneStepUseCase> confirmInOneStepUseCase;
    public final Provider2<IsUserAuthorizedUseCase> isUserAuthorizedUseCase;
    public final Provider2<ConfirmAppointmentArguments> arguments;

    public AppointmentBookingParamsProvider(CommonHelper module, ServiceProviderFactory4 moveAppointmentUseCase, DepartmentUseCaseFactory confirmStep1UseCase, ConfirmStep2UseCaseFactory confirmStep2UseCase, GatewayProvider2 getInfoUseCase, GatewayProvider6 confirmInOneStepUseCase, IsUserAuthorizedUseCaseProvider isUserAuthorizedUseCase, Provider2 arguments) {
        this.module = module;
        this.moveAppointmentUseCase = moveAppointmentUseCase;
        this.confirmStep1UseCase = confirmStep1UseCase;
        this.confirmStep2UseCase = confirmStep2UseCase;
        this.getInfoUseCase = getInfoUseCase;
        this.confirmInOneStepUseCase = confirmInOneStepUseCase;
        this.isUserAuthorizedUseCase = isUserAuthorizedUseCase;
        this.arguments = arguments;
    }

    @Override
    public final Object get() {
        // Every dependency is resolved before any null check runs, so all providers are invoked
        // even when an earlier one returns null.
        AppointmentsPresenter moveAppointment = moveAppointmentUseCase.get();
        DateTimeHelper confirmStep1 = confirmStep1UseCase.get();
        ConfirmStep2UseCase confirmStep2 = confirmStep2UseCase.get();
        StateHolder11 getInfo = getInfoUseCase.get();
        ConfirmInOneStepUseCase confirmInOneStep = confirmInOneStepUseCase.get();
        IsUserAuthorizedUseCase isUserAuthorized = isUserAuthorizedUseCase.get();
        Provider2<ConfirmAppointmentArguments> argumentsProvider = arguments;
        // Dereferences module so that a null module fails here with a NullPointerException; the
        // result is discarded.
        this.module.getClass();
        NullChecks.checkNotNull("moveAppointmentUseCase", moveAppointment);
        NullChecks.checkNotNull("confirmStep1UseCase", confirmStep1);
        NullChecks.checkNotNull("confirmStep2UseCase", confirmStep2);
        NullChecks.checkNotNull("getInfoUseCase", getInfo);
        NullChecks.checkNotNull("confirmInOneStepUseCase", confirmInOneStep);
        NullChecks.checkNotNull("isUserAuthorizedUseCase", isUserAuthorized);
        // Only the arguments provider itself is passed to the check. The
        // ConfirmAppointmentArguments it returns on the next line, and its nested scheduleData,
        // doctorData and appointmentType, are dereferenced without one.
        NullChecks.checkNotNull("args", argumentsProvider);
        ConfirmAppointmentArguments confirmArguments = argumentsProvider.get();
        AppointmentScheduleData scheduleData = confirmArguments.scheduleData;
        long startTime = scheduleData.startTime;
        long doctorId = scheduleData.doctorId;
        String doctorDataId = confirmArguments.doctorData.id;
        // The date-time model is built from slotId, while startTime goes to the params separately
        // as a raw long.
        DateTimeModel dateTime = new DateTimeModel(scheduleData.slotId);
        String appointmentTypeCode = confirmArguments.appointmentType.code;
        AppointmentCategoryTypeModel mode = confirmArguments.mode;
        // Arguments are positional and differ from the field order: doctorId comes first and
        // confirmStep1 precedes moveAppointment. Reordering here changes which value lands in
        // which constructor slot.
        return new AppointmentBookingParams2(doctorId, appointmentTypeCode, mode, startTime, doctorDataId, dateTime, confirmStep1, moveAppointment, confirmStep2, getInfo, confirmInOneStep, isUserAuthorized);
    }
}
