/*
 * Turns each AppointmentsState of the visits search into a PagedContentData for the paged list. A
 * Success state's appointments are mapped in order, one AppointmentListItem each. Each item takes
 * its text from the delegate converter's TextFormatter, plus the doctor fields, the specialities
 * chosen by patient type, the type and status flags and the date-time in millis. The state's total
 * page count goes with the items. Any other state gives an empty page. The target set at
 * construction is the ProductsPagedSearchDelegate whose converter is read on every apply.
 */
package unnamed;

import io.reactivex.functions.Function;
import android.text.SpannedString;
import java.util.ArrayList;
import java.util.List;
import renrerel.kotlin.datetime.model.DateTimeModel;
import kotlin.collections.EmptyList;
import ru.syrivel.lk.common.util.DoctorsModelUtilsKt;
import ru.syrivel.lk.domain.appointments.common.QuestionnaireBeforeAppointment;
import ru.syrivel.lk.domain.appointments.common.SurveyAfterAppointment;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentStatusModel;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeModel;
import ru.syrivel.lk.domain.common.patientType.PatientType;
import ru.syrivel.lk.domain.doctors.model.DoctorSpecialitiesModel;

/**
 * Case 2 of FunctionDispatcher.apply, moved here because it was written against another version of
 * ProductsPagedSearchDelegate/AppointmentModel (no date, title, subtitle, timestamp or comment fields).
 */
public final class AppointmentsPageFunction implements Function {
    /**
     * Kept as Object and cast in apply, so a target of the wrong type fails only when the first
     * state arrives, with a ClassCastException.
     */
    public final Object target;

    public AppointmentsPageFunction(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object o) {
                ProductsPagedSearchDelegate delegate = (ProductsPagedSearchDelegate) target;
                AppointmentsState state = (AppointmentsState) o;
                NullChecks.checkNotNullParameter("this$0", delegate);
                // Both checks throw before any mapping if the delegate or the emitted state is
                // null.
                NullChecks.checkNotNullParameter("model", state);
                // Any state other than Success maps to an empty list with zero pages.
                if (state instanceof AppointmentsState.Success) {
                    AppointmentsState.Success success = (AppointmentsState.Success) state;
                    StateHolder8 converter = delegate.converter;
                    List<AppointmentModel> appointments = (List) success.getAppointments();
                    converter.getClass();
                    NullChecks.checkNotNullParameter("appointments", appointments);
                    Iterable<AppointmentModel> appointmentIterable = appointments;
                    // For a List this is its size, so three appointments give an ArrayList of
                    // capacity 3; the 10 is used only for an Iterable that is not a Collection.
                    int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(appointmentIterable, 10);
                    ArrayList items = new ArrayList(capacity);
                    for (AppointmentModel appointment : (Iterable<? extends AppointmentModel>) appointmentIterable) {
                        // The formatter is fetched from the converter for each appointment, and
                        // that same formatter produces both the styled and the plain text.
                        TextFormatter formatter = converter.getValue();
                        SpannedString styledText = formatter.formatStyled(appointment);
                        String text = formatter.formatText(appointment);
                        AnxietyTestInfoModule.formatDate(appointment.date, false);
                        long id = appointment.getId();
                        String title = appointment.title;
                        String subtitle = appointment.subtitle;
                        String doctorName = appointment.getDoctorName();
                        // A missing doctor name or photo URL becomes an empty string.
                        // rawDoctorName below keeps the original, possibly null, value.
                        if (doctorName == null) {
                            doctorName = "";
                        }
                        DoctorSpecialitiesModel specialities = appointment.getDoctorSpecialities();
                        PatientType patientType = appointment.getPatientType();
                        // Specialities are picked for the appointment's patient type and joined
                        // into one display string; the same lookup is repeated below for the list
                        // argument.
                        String specialitiesText = DoctorsModelUtilsKt.joinDoctorSpecialities(specialities.specialitiesFor(patientType));
                        String photoUrl = appointment.getDoctorPhoto();
                        if (photoUrl == null) {
                            photoUrl = "";
                        }
                        String rawDoctorName = appointment.getDoctorName();
                        List<String> doctorSpecialities = specialities.specialitiesFor(patientType);
                        AppointmentTypeModel appointmentType = appointment.getType();
                        // With no appointment type, typeFlag is false.
                        boolean typeFlag = AppointmentHelpers.booleanOrFalse(appointmentType != null ? Boolean.valueOf(appointmentType.getTelemed()) : null);
                        AppointmentStatusModel status = appointment.getStatus();
                        // With no status, the appointment counts as not active.
                        boolean statusActive = status != null ? AppointmentStatusUtils.isActive(status) : false;
                        DateTimeModel dateTime = appointment.getDateTime();
                        // Without a date-time, null goes to longOrMinusOne instead of reading
                        // getTimeMillis.
                        long dateTimeMillis = AppointmentHelpers.longOrMinusOne(dateTime != null ? Long.valueOf(dateTime.getTimeMillis()) : null);
                        long timestamp = appointment.timestamp;
                        String comment = appointment.comment;
                        SurveyAfterAppointment survey = appointment.getPostInterview();
                        QuestionnaireBeforeAppointment questionnaire = appointment.getPreInterview();
                        // id is passed in two argument positions, so the argument order must match
                        // the AppointmentListItem constructor exactly.
                        AppointmentListItem item = new AppointmentListItem(text, title, id, photoUrl, rawDoctorName, doctorSpecialities, doctorName, specialitiesText, id, subtitle, styledText, appointmentType, typeFlag, statusActive, dateTimeMillis, timestamp, comment, survey, questionnaire);
                        items.add(item);
                    }
                    // Items keep the order of the state's appointments; the total page count comes
                    // from the state unchanged.
                    return new PagedContentData(success.getTotalPage(), items);
                }
                // Kotlin's shared empty list, so no list is allocated for a non-Success state.
                return new PagedContentData(0, EmptyList.INSTANCE);
    }
}
