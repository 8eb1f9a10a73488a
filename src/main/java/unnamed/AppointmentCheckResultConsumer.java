package unnamed;

import io.reactivex.functions.Consumer;
import renrerel.kotlin.datetime.model.DateModel;
import renrerel.kotlin.datetime.model.DateTimeModel;
import ru.avapeter.selfservice.R;

/** Posts the confirmation, warning or limit dialog of an AppointmentEventHandler for a check result (moved out of EventConsumer, case 0). */
public final class AppointmentCheckResultConsumer implements Consumer {

    public final Object target;

    public AppointmentCheckResultConsumer(Object obj) {
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        AppointmentEventHandler appointmentEventHandler = (AppointmentEventHandler) this.target;
        LoadState4 loadState4 = (LoadState4) obj;
        if (loadState4 instanceof LoadState4.Ready) {
            appointmentEventHandler.responseHandler.postResult(new ScreenState11.WarningMessage(appointmentEventHandler.resources.getString(R.string.confirm_appointment_another_error_title), appointmentEventHandler.resources.getFormattedString(R.string.confirm_appointment_another_error_message, appointmentEventHandler.getServicePhone())));
            return;
        } else if (loadState4 instanceof LoadState4.Failed) {
            // The limit shown in the message comes from an integer resource.
            appointmentEventHandler.responseHandler.postResult(new ScreenState11.MessageDialog(appointmentEventHandler.resources.getString(R.string.confirm_appointment_limit_error), appointmentEventHandler.resources.getFormattedString(R.string.confirm_appointment_limit_error_message, Integer.valueOf(appointmentEventHandler.resources.getInteger2(R.integer.no_auth_limit_for_oz)), appointmentEventHandler.getServicePhone())));
            return;
        } else if (loadState4 instanceof LoadState4.Empty) {
            String str2 = appointmentEventHandler.textProvider.getText();
            DoctorModels.DoctorInfo doctorInfo = appointmentEventHandler.getDoctorInfo();
            if (doctorInfo != null) {
                long longValue = doctorInfo.doctorId;
                DoctorModels.DoctorInfo doctorInfo2 = appointmentEventHandler.getDoctorInfo();
                if (doctorInfo2 != null) {
                    String str3 = doctorInfo2.doctorName;
                    if (str3 != null) {
                        DateModel selectedDate = appointmentEventHandler.getSelectedDate();
                        if (selectedDate != null) {
                            long j = appointmentEventHandler.timeSlot.startTime;
                            DateTimeModel dateTimeModel = new DateTimeModel(j);
                            appointmentEventHandler.responseHandler.postResult(new ScreenState11.AppointmentConfirmation(longValue, str3, appointmentEventHandler.clinicAddress.getText(), appointmentEventHandler.department.getText(), appointmentEventHandler.appointmentType.getText(), appointmentEventHandler.preparation.getText(), str2, selectedDate, dateTimeModel, appointmentEventHandler.insurance.getText()));
                        }
                    }
                }
            }
            return;
        } else {
            // States other than Ready, Failed and Empty post nothing.
            return;
        }
    }
}
