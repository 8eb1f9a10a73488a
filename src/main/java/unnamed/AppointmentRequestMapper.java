/*
 * Turns a ContactsState into an appointment update request. It writes the contact's phone onto the
 * shared view model, then collects the patient, doctor, payer and slot fields from that view model
 * and its booking params. Each field is null-checked before all of them are passed to
 * updateAppointment on the state holder's value. The view model is changed before any check runs,
 * so its phone is updated even when a later check throws.
 */
package unnamed;

import renrerel.kotlin.datetime.model.DateModel;
import renrerel.kotlin.datetime.model.DateTimeModel;

import ru.syrivel.lk.domain.appointments.common.AppointmentPayerModel;

public final class AppointmentRequestMapper implements ApplyFunction {

    /**
     * Passed unchanged as the first argument of updateAppointment.
     */
    public final int position;
    public final AppointmentConfirmViewModel viewModel;

    public AppointmentRequestMapper(AppointmentConfirmViewModel viewModel, int i) {
        position = i;
        this.viewModel = viewModel;
    }

    // Stores the contact phone on the view model and builds the appointment request from the booking data.
    @Override
    public final Object apply(Object obj) {
        int i = position;
        ContactsState contactsState = (ContactsState)obj;
        AppointmentConfirmViewModel viewModel = this.viewModel;
        ParameterChecks.checkNotNull("this$0", viewModel);
        ParameterChecks.checkNotNull("it", contactsState);
        String phone = contactsState.getPhone();
        ParameterChecks.checkNotNull("<set-?>", phone);
        // Runs before the field checks below, so a failing check still leaves the new phone on the
        // view model.
        viewModel.phone = phone;
        long l = viewModel.sessionId;
        // The patient type is sent as its enum constant name, not as the enum itself.
        String s = viewModel.patientType.name();
        AppointmentBookingParams2 appointmentbookingparams1 = viewModel.bookingParams;
        String doctorName = viewModel.doctorName;
        ParameterChecks.checkNotNull("doctorName", doctorName);
        ParameterChecks.checkNotNull("patientType", s);
        String userName = viewModel.userName;
        ParameterChecks.checkNotNull("userName", userName);
        String userSurname = viewModel.userSurname;
        ParameterChecks.checkNotNull("userSurname", userSurname);
        String userPatronymic = viewModel.userPatronymic;
        ParameterChecks.checkNotNull("userPatronymic", userPatronymic);
        String userCommentary = viewModel.userCommentary;
        ParameterChecks.checkNotNull("userCommentary", userCommentary);
        String userPhoneNumber = viewModel.userPhoneNumber;
        ParameterChecks.checkNotNull("userPhoneNumber", userPhoneNumber);
        DateModel userBirthDate = viewModel.userBirthDate;
        ParameterChecks.checkNotNull("userBirthDate", userBirthDate);
        String userEmail = viewModel.userEmail;
        ParameterChecks.checkNotNull("email", userEmail);
        AppointmentPayerModel payer = viewModel.payer;
        ParameterChecks.checkNotNull("payer", payer);
        long clinicId = appointmentbookingparams1.getClinicId();
        // The speciality id sent in the request is the booking params' getId value.
        long specialityId = appointmentbookingparams1.getId();
        ConfirmStep2UseCase timeSlot = appointmentbookingparams1.getStateHolder();
        DateTimeModel appointmentDateTime = appointmentbookingparams1.getAppointmentDateTime();
        ParameterChecks.checkNotNull("dateTime", appointmentDateTime);
        String doctorSpeciality = appointmentbookingparams1.getDoctorSpeciality();
        ParameterChecks.checkNotNull("doctorSpeciality", doctorSpeciality);
        // The number sent is userPhoneNumber after normalizing, not the contact phone stored
        // above.
        return timeSlot.getValue().updateAppointment(i, l, clinicId, specialityId, doctorName, s, userName, userSurname, userPatronymic, userCommentary, PhoneNormalizer.INSTANCE.normalize(userPhoneNumber), doctorSpeciality, userEmail, userBirthDate, appointmentDateTime, payer);
    }
}
