/*
 * Builds an AppointmentRequest2 from values captured at construction, deferring the work until
 * call() runs. The constructor only stores its nine arguments. call() null-checks each reference
 * field, turns the birth date model into a java.util.Date, formats the date-time model's epoch
 * milliseconds through DateFormatUtils.formatIsoLocal, and passes everything to the request
 * constructor.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.Callable;

import kotlin.jvm.internal.Intrinsics;

import renrerel.kotlin.datetime.model.DateModel;
import renrerel.kotlin.datetime.model.DateTimeModel;

import ru.syrivel.lk.domain.appointments.common.AppointmentPayerModel;

/**
 * Raw Callable, so call() returns Object and callers must cast the result to AppointmentRequest2.
 */
public final class AppointmentEventCallable implements Callable {
    public final long $clinicId;
    public final long $doctorId;
    public final long $appointmentTime;
    public final DateModel $userBirthDate;
    public final DateTimeModel $dateTime;
    public final String $doctorName;
    public final String $doctorSpeciality;
    public final String $userPhoneNumber;
    public final AppointmentPayerModel $payer;

    /**
     * Argument order differs from field order: the three longs come first, then the three strings,
     * then the birth date, date-time and payer models.
     */
    public AppointmentEventCallable(long clinicId, long doctorId, long appointmentTime, String doctorName, String doctorSpeciality, String userPhoneNumber, DateModel localDate, DateTimeModel dateTimeModel, AppointmentPayerModel appointmentPayerModel) {
        this.$userBirthDate = localDate;
        this.$dateTime = dateTimeModel;
        this.$clinicId = clinicId;
        this.$doctorName = doctorName;
        this.$doctorSpeciality = doctorSpeciality;
        this.$doctorId = doctorId;
        this.$appointmentTime = appointmentTime;
        this.$userPhoneNumber = userPhoneNumber;
        this.$payer = appointmentPayerModel;
    }

    @Override
    public final Object call() {
        long clinicId = this.$clinicId;
        long doctorId = this.$doctorId;
        long appointmentTime = this.$appointmentTime;
        DateModel userBirthDate = this.$userBirthDate;
        // Each check throws a NullPointerException naming the field, so a null reference stops
        // call() before any request is built.
        Intrinsics.checkNotNullParameter(userBirthDate, "$userBirthDate");
        DateTimeModel dateTimeModel = this.$dateTime;
        Intrinsics.checkNotNullParameter(dateTimeModel, "$dateTime");
        String doctorName = this.$doctorName;
        Intrinsics.checkNotNullParameter(doctorName, "$doctorName");
        String doctorSpeciality = this.$doctorSpeciality;
        Intrinsics.checkNotNullParameter(doctorSpeciality, "$doctorSpeciality");
        String userPhoneNumber = this.$userPhoneNumber;
        Intrinsics.checkNotNullParameter(userPhoneNumber, "$userPhoneNumber");
        AppointmentPayerModel payer = this.$payer;
        Intrinsics.checkNotNullParameter(payer, "$payer");
        Date userBirthDay = userBirthDate.getDate();
        SimpleDateFormat zoned = DateFormatUtils.INSTANCE.getIsoNotUtc();
        // Despite its name, birthDay holds the formatted appointment date-time, while the birth
        // date travels separately as the Date userBirthDay.
        String birthDay = DateFormatUtils.INSTANCE.formatIsoLocal(dateTimeModel.getTimeMillis());
        // Note the argument order: doctorName and doctorSpeciality come before doctorId and
        // appointmentTime.
        return new AppointmentRequest2(clinicId, doctorName, doctorSpeciality,
                doctorId, appointmentTime, birthDay, userBirthDay, userPhoneNumber, payer);
    }
}
