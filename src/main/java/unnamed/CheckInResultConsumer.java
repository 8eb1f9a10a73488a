/*
 * Handles a check-in text result. It sets the view model's check-in status to loading, then asks
 * the view model to build an event from the arrival status and the text. If an event is built, it
 * stores the new check-in state on the appointment and publishes the event to the snackbar
 * subject. It then calls observeEndAppointment in every case.
 */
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
        NullChecks.checkNotNullParameter("this$0", model);
        AppointmentsArrivalStatusModel arrivalStatus = this.arrivalStatus;
        NullChecks.checkNotNullParameter("$checkInStatus", arrivalStatus);
        NullChecks.checkParameterIsNotNull("result", result);
        // Loading is pushed before the event is built, so the status leaves Empty even when no
        // event results.
        model.checkInStatusSubject.onNext(CheckInStatus.Loading.INSTANCE);
        String str = result.getValue();
        // A null result value becomes an empty string, so buildCheckInStatus and the new CheckIn
        // never receive null text.
        CheckInEvent createCheckinEvent = model.buildCheckInStatus(arrivalStatus, str == null ? "" : str);
        if (createCheckinEvent != null) {
            AppointmentFullModel appointmentFullModel = model.getAppointmentModel();
            if (str == null) {
                str = "";
            }
            // The whole CheckIn is replaced. Availability and both unavailability reasons are
            // copied from the current one, and only the text and arrival status change.
            appointmentFullModel.setCheckIn(new AppointmentFullModel.CheckIn(appointmentFullModel.getCheckIn().isAvailable(), str, arrivalStatus, appointmentFullModel.getCheckIn().getUnavailabilityReasonForArrivedPatient(), appointmentFullModel.getCheckIn().getUnavailabilityReasonForComingSoonPatient()));
            model.snackbarSubject.onNext(createCheckinEvent);
        }

        model.observeEndAppointment();
    }
}
