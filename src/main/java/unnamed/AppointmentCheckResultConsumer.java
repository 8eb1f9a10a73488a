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
            appointmentEventHandler.screenState.postValue(new ScreenState11.WarningMessage(appointmentEventHandler.resourceProvider.getString(R.string.confirm_appointment_another_error_title), appointmentEventHandler.resourceProvider.getFormattedString(R.string.confirm_appointment_another_error_message, appointmentEventHandler.getServicePhone())));
            return;
        } else if (loadState4 instanceof LoadState4.Failed) {
            // The limit shown in the message comes from an integer resource.
            appointmentEventHandler.screenState.postValue(new ScreenState11.MessageDialog(appointmentEventHandler.resourceProvider.getString(R.string.confirm_appointment_limit_error), appointmentEventHandler.resourceProvider.getFormattedString(R.string.confirm_appointment_limit_error_message, Integer.valueOf(appointmentEventHandler.resourceProvider.getInteger(R.integer.no_auth_limit_for_oz)), appointmentEventHandler.getServicePhone())));
            return;
        } else if (loadState4 instanceof LoadState4.Empty) {
            String str2 = appointmentEventHandler.phone.getValue();
            Long doctorInfo = appointmentEventHandler.doctorData.getSelectedDoctorId();
            if (doctorInfo != null) {
                long longValue = doctorInfo;
                ScheduleState.Info doctorInfo2 = appointmentEventHandler.successState();
                if (doctorInfo2 != null) {
                    String str3 = doctorInfo2.getDoctorName();
                    if (str3 != null) {
                        DateModel selectedDate = appointmentEventHandler.getDate();
                        if (selectedDate != null) {
                            long j = appointmentEventHandler.scheduleData.getSlotId();
                            DateTimeModel dateTimeModel = new DateTimeModel(j);
                            appointmentEventHandler.screenState.postValue(new ScreenState11.AppointmentConfirmation(longValue, str3, appointmentEventHandler.name.getValue(), appointmentEventHandler.surname.getValue(), appointmentEventHandler.patronymic.getValue(), appointmentEventHandler.commentaryState.getValue(), str2, selectedDate, dateTimeModel, appointmentEventHandler.email.getValue()));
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
