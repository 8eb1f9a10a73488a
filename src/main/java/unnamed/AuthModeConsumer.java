/*
 * Starts an appointment booking for a Boolean value, either as an authorized user or as a guest.
 * Each accept call reads the current booking state from the AppointmentEventHandler and calls
 * makeUserAppointment or confirmAppointment. It then subscribes to the resulting Single with
 * success and error consumers bound to that same handler. The clinic id, doctor name and phone
 * number are fixed at construction and reused on every call.
 */
package unnamed;

import io.reactivex.functions.Consumer;
import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleDoOnSuccess;

import renrerel.kotlin.datetime.model.DateModel;
import renrerel.kotlin.datetime.model.DateTimeModel;

import ru.syrivel.lk.appointments.make.common.model.AppointmentDashboardBannerData;
import ru.syrivel.lk.appointments.make.common.model.AppointmentPatientData;
import ru.syrivel.lk.domain.appointments.common.AppointmentPayerModel;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

public final class AuthModeConsumer implements Consumer {
    public final AppointmentEventHandler eventHandler;
    public final long clinicId;
    public final String doctorName;
    public final String userPhoneNumber;

    @Override
    public final void accept(Object obj) {
        AppointmentEventHandler eventHandler = this.eventHandler;
        // These checks fail with the captured field's name if the constructor was given null, so a
        // bad construction surfaces only on the first accept.
        NullChecks.checkNotNullParameter("this$0", eventHandler);
        String doctorName = this.doctorName;
        NullChecks.checkNotNullParameter("$doctorName", doctorName);
        String userPhoneNumber = this.userPhoneNumber;
        NullChecks.checkNotNullParameter("$userPhoneNumber", userPhoneNumber);
        Boolean isAuthMode = (Boolean) obj;

        // Rejects a null value before it is unboxed on the next line.
        NullChecks.checkParameterIsNotNull("isAuthMode", isAuthMode);
        boolean booleanValue = isAuthMode.booleanValue();
        AppointmentSourceProvider sourceProvider = eventHandler.schedulers;
        AppointmentBookingParams2 bookingParams = eventHandler.bookingInteractor;
        StateHolder3<AppointmentPayerModel> payerState = eventHandler.payer;

        // Authorized users create the appointment directly; otherwise the guest booking flow is used
        if (booleanValue) {
            AppointmentPatientData patientData = eventHandler.patientData;
            String typeName = patientData.getPatientType().name();
            StateHolder subject = eventHandler.commentaryState;

            AppointmentDashboardBannerData data = eventHandler.bannerData;
            // The comment sent with the request is the commentary text, prefixed by the banner id
            // and name when banner data exists; for example banner 7 named Promo with commentary
            // Hi gives 7 Promo, a newline, then Hi. A present banner always yields a string, so
            // the fallback below runs only without a banner.
            String str = data != null ? data.getBannerId() + " " + data.getBannerName() + "\n" + ((String) subject.getValue()) : null;
            if (str == null) {
                str = (String) subject.getValue();
            }

            DateModel date = eventHandler.getDate();
            // These come from the name, surname, patronymic and email states; like the date, they
            // reach the request only when the record id is unset.
            String department = eventHandler.name.getValue();
            String doctor = eventHandler.surname.getValue();
            String time = eventHandler.patronymic.getValue();
            String room = eventHandler.email.getValue();
            AppointmentPayerModel payer = payerState.getValue();
            // The referral flag is true whenever the schedule data carries any patient id.
            boolean hasReferral = eventHandler.scheduleData.getPatientId() != null;

            // Calling getClass on a null reference throws, so this line and the similar ones below
            // act as null checks.
            bookingParams.getClass();
            NullChecks.checkNotNullParameter("patientType", typeName);

            long ehrId = patientData.getId();
            boolean isUnset = EhrId.isUnset(ehrId);
            // Only one side is sent: a set record id goes out with the date and four state values
            // nulled, while an unset id sends null plus those values.
            Long ehrIdOrNull = isUnset ? null : ehrId;
            long departmentId = bookingParams.getId();
            long scheduleId = bookingParams.getClinicId();
            DateModel dateOrNull = isUnset ? date : null;
            String departmentOrNull = isUnset ? department : null;
            String doctorOrNull = isUnset ? doctor : null;
            String timeOrNull = isUnset ? time : null;
            String roomOrNull = isUnset ? room : null;
            ConfirmInOneStepUseCase serviceHolder = bookingParams.getServiceHolder();
            serviceHolder.getClass();

            DateTimeModel dateTimeModel = bookingParams.getAppointmentDateTime();
            NullChecks.checkNotNullParameter("dateTime", dateTimeModel);
            String doctorSpeciality = bookingParams.getDoctorSpeciality();
            NullChecks.checkNotNullParameter("doctorSpeciality", doctorSpeciality);

            // Both branches normalize the phone number and run the request on the io scheduler,
            // delivering on the main one.
            Single single = ((Single<?>) serviceHolder.getService().makeUserAppointment(ehrIdOrNull, clinicId, doctorName, typeName, departmentId, scheduleId, str, PhoneNormalizer.INSTANCE.normalize(userPhoneNumber), dateTimeModel, doctorSpeciality, dateOrNull, departmentOrNull, doctorOrNull, timeOrNull, roomOrNull, payer, hasReferral))
                    .subscribeOn(sourceProvider.getReferralSource())
                    .observeOn(sourceProvider.getAppointmentSource());

            DisposableViewModel viewModel = eventHandler;
            BookingResultConsumer successConsumer = new BookingResultConsumer(viewModel);
            // Success goes to BookingResultConsumer and errors to DispatchingCallback, both bound
            // to this same handler.
            DispatchingCallback errorCallback = new DispatchingCallback(0, viewModel);

            ConsumerSingleObserver observer = new ConsumerSingleObserver<>(successConsumer, errorCallback);
            single.subscribe(observer);
            viewModel.untilCleared(observer);
        } else {
            DateModel date2 = eventHandler.getDate();
            // Without a date the guest branch does nothing: no request is made and no consumer is
            // called.
            if (date2 != null) {
                AppointmentPayerModel payerValue = payerState.getValue();
                bookingParams.getClass();

                long depId = bookingParams.getId();
                long schedId = bookingParams.getClinicId();
                DateTimeHelper dateTimeHelper = bookingParams.getDateTimeHelper();
                dateTimeHelper.getClass();

                DateTimeModel appointmentDateTime = bookingParams.getAppointmentDateTime();
                NullChecks.checkNotNullParameter("dateTime", appointmentDateTime);
                String speciality = bookingParams.getDoctorSpeciality();
                NullChecks.checkNotNullParameter("doctorSpeciality", speciality);

                // Unlike the authorized call, this sends no record id, comment, patient type or
                // referral flag, and always sends the date.
                Single map = dateTimeHelper.getAppointmentService().confirmAppointment(clinicId, depId, schedId, doctorName, PhoneNormalizer.INSTANCE.normalize(userPhoneNumber), speciality, date2, appointmentDateTime, payerValue);

                DisposableViewModel viewModel2 = eventHandler;
                ViewActionConsumer viewActionConsumer = new ViewActionConsumer(0, viewModel2);
                map.getClass();

                // The flow's result passes through ViewActionConsumer (the screen resets to Empty)
                // before the result consumer.
                Single single2 = new SingleDoOnSuccess<>(map, viewActionConsumer).subscribeOn(sourceProvider.getReferralSource()).observeOn(sourceProvider.getAppointmentSource());

                EventConsumer successConsumer2 = new EventConsumer(0, viewModel2);
                SwitchingConsumer3 errorConsumer = new SwitchingConsumer3(0, viewModel2);

                ConsumerSingleObserver observer2 = new ConsumerSingleObserver<>(successConsumer2, errorConsumer);
                single2.subscribe(observer2);
                viewModel2.untilCleared(observer2);
            }
        }
    }

    /**
     * Only stores the values; null checks happen later in accept.
     */
    public AuthModeConsumer(AppointmentEventHandler eventHandler, long clinicId, String doctorName, String userPhoneNumber) {
        this.eventHandler = eventHandler;
        this.clinicId = clinicId;
        this.doctorName = doctorName;
        this.userPhoneNumber = userPhoneNumber;
    }
}
