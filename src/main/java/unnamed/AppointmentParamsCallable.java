/*
 * Holds every input for one appointment request and, when called, turns them into an
 * AppointmentRequest. The constructor only stores values, and nothing is checked there. call()
 * copies each reference field into a local, null-checks it, then derives the two date values and
 * passes everything on. The three longs and the int are passed through unchanged.
 */
package unnamed;

import java.util.concurrent.Callable;

import renrerel.kotlin.datetime.model.DateModel;
import renrerel.kotlin.datetime.model.DateTimeModel;

import ru.syrivel.lk.domain.appointments.common.AppointmentPayerModel;

public final class AppointmentParamsCallable implements Callable {
  public final AppointmentPayerModel payer;

  public final String userCommentary;

  public final String patientPatronymic;

  public final String patientName;

  public final String patientSurname;

  public final String email;

  public final String userPhoneNumber;

  public final String doctorSpeciality;

  public final String patientType;

  public final String doctorName;

  public final DateModel birthday;

  public final DateTimeModel dateTime;

  public final long appointmentId;

  public final long startTime;

  public final long endTime;

  public final int requestKind;

  /**
   * Parameters arrive in a different order from the field declarations and from the
   * AppointmentRequest arguments, so match by name when changing them. A null reference is
   * accepted here and only reaches a check when call() runs.
   */
  public AppointmentParamsCallable(int requestKind, long appointmentId, long startTime,
      long endTime, String doctorName, String patientType, String doctorSpeciality,
      String userPhoneNumber, String email, String patientSurname, String patientName,
      String patientPatronymic, String userCommentary, DateModel birthday, DateTimeModel dateTime,
      AppointmentPayerModel payer) {
    this.birthday=birthday;
    this.dateTime=dateTime;
    this.appointmentId=appointmentId;
    this.doctorName=doctorName;
    this.patientType=patientType;
    this.doctorSpeciality=doctorSpeciality;
    this.startTime=startTime;
    this.endTime=endTime;
    this.userPhoneNumber=userPhoneNumber;
    this.requestKind=requestKind;
    this.email=email;
    this.patientSurname=patientSurname;
    this.patientName=patientName;
    this.patientPatronymic=patientPatronymic;
    this.userCommentary=userCommentary;
    this.payer=payer;
  }

  @Override
  public Object call() {
    final long appointmentId = this.appointmentId;
    final long startTime = this.startTime;
    final long endTime = this.endTime;
    final int requestKind = this.requestKind;
    final DateModel userBirthDate = this.birthday;
    // Checks run in a fixed order, birthday first and payer last, and each is labelled with its
    // own "$"-prefixed name.
    NullChecks.checkNotNullParameter("$userBirthDate", userBirthDate);
    final DateTimeModel dateTime = this.dateTime;
    NullChecks.checkNotNullParameter("$dateTime", dateTime);
    final String doctorName = this.doctorName;
    NullChecks.checkNotNullParameter("$doctorName", doctorName);
    final String patientType = this.patientType;
    NullChecks.checkNotNullParameter("$patientType", patientType);
    final String doctorSpeciality = this.doctorSpeciality;
    NullChecks.checkNotNullParameter("$doctorSpeciality", doctorSpeciality);
    final String userPhoneNumber = this.userPhoneNumber;
    NullChecks.checkNotNullParameter("$userPhoneNumber", userPhoneNumber);
    String email = this.email;
    // email is checked like the other strings, so an absent address must arrive as a non-null
    // value.
    NullChecks.checkNotNullParameter("$email", email);
    final String patientSurname = this.patientSurname;
    NullChecks.checkNotNullParameter("$patientSurname", patientSurname);
    final String patientName = this.patientName;
    NullChecks.checkNotNullParameter("$patientName", patientName);
    final String patientPatronymic = this.patientPatronymic;
    NullChecks.checkNotNullParameter("$patientPatronymic", patientPatronymic);
    final String userCommentary = this.userCommentary;
    NullChecks.checkNotNullParameter("$userCommentary", userCommentary);
    final AppointmentPayerModel payer = this.payer;
    NullChecks.checkNotNullParameter("$payer", payer);
    // Only dateTime.getTimeMillis() is passed on, formatted by DateFormatUtils.formatIsoLocal. The birthday
    // goes in as userBirthDate.getDate().
    return new AppointmentRequest(appointmentId, doctorName, patientType, doctorSpeciality, startTime, endTime, DateFormatUtils.INSTANCE.formatIsoLocal(dateTime.getTimeMillis()), userBirthDate.getDate(), userPhoneNumber, requestKind, email, patientSurname, patientName, patientPatronymic, userCommentary, payer);
  }
}
