package unnamed;

import io.reactivex.functions.Consumer;
import ru.syrivel.lk.appointments.details.model.AppointmentDetailViewModel;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentFullModel;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsArrivalStatusModel;

public final class CheckInResultConsumer implements Consumer {

    public final AppointmentDetailViewModel model;
    public final AppointmentsArrivalStatusModel arrivalStatus;

    public CheckInResultConsumer(AppointmentDetailViewModel model, AppointmentsArrivalStatusModel arrivalStatus) {
        this.model = model;
        this.arrivalStatus = arrivalStatus;
    }

    @Override
    public final void accept(Object obj) {

        TextValue2 result = (TextValue2) obj;

        AppointmentDetailViewModel model = this.model;
        Intrinsics.checkNotNullParameter("this$0", model);
        AppointmentsArrivalStatusModel arrivalStatus = this.arrivalStatus;
        Intrinsics.checkNotNullParameter("$checkInStatus", arrivalStatus);
        Intrinsics.checkParameterIsNotNull("result", result);
        // Loading is pushed before the event is built, so the prompt shows progress even when no
        // event results.
        model.checkInPromptSubject.onNext(UiState3.Loading.INSTANCE);
        String str = result.value;
        // A null value is passed as an empty string; the same substitution is stored in checkIn
        // below.
        CheckInEvent createCheckinEvent = model.createCheckInEvent(arrivalStatus, str == null ? "" : str);
        if (createCheckinEvent != null) {
            AppointmentFullModel appointmentFullModel = model.getAppointmentModel();
            if (str == null) {
                str = "";
            }
            // Only the value and arrival status change; canCheckIn and both unavailability reasons
            // are carried over.
            appointmentFullModel.checkIn = new AppointmentFullModel.CheckIn(appointmentFullModel.checkIn.canCheckIn, str, arrivalStatus, appointmentFullModel.checkIn.unavailabilityReasonForArrivedPatient, appointmentFullModel.checkIn.unavailabilityReasonForComingSoonPatient);
            model.snackbarSubject.onNext(createCheckinEvent);
        }

        // Runs whether or not an event was created.
        model.observeEndAppointment();
    }
}
