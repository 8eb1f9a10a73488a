/*
 * Rx mapping step that turns a contacts state into a slot selection call. It stores the formatted
 * doctor name on the handler, then gathers the patient type, the speciality and the booking
 * parameters, and returns what the booking repository's selectSlot gives for them.
 */
package unnamed;

import renrerel.kotlin.datetime.model.DateTimeModel;

import ru.syrivel.lk.domain.common.patientType.PatientType;

/**
 * Kind 0 of TaskDispatcher.apply, moved here because it was written against another version of
 * AppointmentEventHandler (textProvider, patient, doctor, bookingParams), not the one in the build.
 */
public final class AppointmentEventHandlerSlotFunction implements io.reactivex.functions.Function {

    public final Object target;

    /**
     * The target is kept untyped and cast to AppointmentEventHandler on each apply, so any other
     * object fails there with a ClassCastException.
     */
    public AppointmentEventHandlerSlotFunction(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object obj) {
                AppointmentEventHandler handler = (AppointmentEventHandler) target;
                ContactsState contactsState = (ContactsState) obj;
                NullChecks.checkParameterNotNull("this$0", handler);
                NullChecks.checkParameterNotNull("it", contactsState);
                String formattedName = handler.textProvider.getFormatter().format(contactsState.doctorName);
                NullChecks.checkParameterNotNull("<set-?>", formattedName);
                // The formatted name is written to the handler before any booking field is
                // checked, so it stays set even when a later check throws.
                handler.formattedDoctorName = formattedName;
                PatientType patientType = handler.patient.patientType;
                String speciality = handler.doctor.speciality;
                BookingParams bookingParams = handler.bookingParams;
                NullChecks.checkParameterNotNull("patientTypeId", patientType);
                NullChecks.checkParameterNotNull("speciality", speciality);
                long doctorId = bookingParams.doctorId;
                String slotId = bookingParams.slotId;
                // The clinic id is a boxed Long and is passed on without a null check, unlike the
                // date and the patient fields.
                Long clinicId = bookingParams.clinicId;
                BookingInteractor bookingInteractor = bookingParams.bookingInteractor;
                DateTimeModel appointmentDateTime = bookingParams.appointmentDateTime;
                NullChecks.checkParameterNotNull("appointmentDateTime", appointmentDateTime);
                return bookingInteractor.repository.selectSlot(doctorId, clinicId, patientType,
                        appointmentDateTime, speciality, slotId);
    }
}
