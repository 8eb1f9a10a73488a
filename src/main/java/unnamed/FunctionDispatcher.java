package unnamed;

import android.text.SpannedString;

import java.util.ArrayList;
import java.util.List;

import renrerel.kotlin.datetime.model.DateTimeModel;

import kotlin.Pair;
import kotlin.collections.EmptyList;

import ru.syrivel.lk.appointments.make.schedule.model.ScheduleViewModel;
import ru.syrivel.lk.common.util.DoctorsModelUtilsKt;
import ru.syrivel.lk.data.auth.login.gateways.LoginGatewayImpl;
import ru.syrivel.lk.domain.appointments.common.QuestionnaireBeforeAppointment;
import ru.syrivel.lk.domain.appointments.common.SurveyAfterAppointment;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentStatusModel;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentTypeModel;
import ru.syrivel.lk.domain.common.patientType.PatientType;
import ru.syrivel.lk.domain.cuprum.model.CuprumBanner;
import ru.syrivel.lk.domain.doctors.model.DoctorSpecialitiesModel;

/**
 * One MapFunction for several unrelated mappings. caseId picks the mapping and target is the
 * object it works with, so each case casts target and input to its own types.
 */
public final class FunctionDispatcher implements io.reactivex.functions.Function {
    public final int caseId;
    public final Object target;

    // Runs the mapping selected by caseId on the given value.
    @Override
    public final Object apply(Object o) {
        // Any caseId other than 0 to 7 takes the default branch, which casts target to
        // PinCodeState and input to Boolean.
        switch (caseId) {
            case 0: {
                CovidServiceMapper mapper = (CovidServiceMapper) target;
                List<CovidService> services = (List) o;
                NullChecks.checkNotNullParameter("this$0", mapper);
                NullChecks.checkNotNullParameter("services", services);
                // Calling getClass() on a null converter throws, so this fails before any service
                // is mapped.
                mapper.serviceConverter.getClass();
                Iterable<CovidService> serviceIterable = services;
                // Presizes the list from the collection size when it is known, otherwise from 10.
                int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(serviceIterable, 10);
                ArrayList cells = new ArrayList(capacity);
                for (CovidService service : (Iterable<? extends CovidService>) serviceIterable) {
                    cells.add(new CovidServiceCell(service));
                }
                // All services go into one result with the page count fixed at 1.
                return new PagedContentData(1, cells);
            }
            case 1:
                return ScheduleViewModel.mapExtendedSchedule((ScheduleViewModel) target, (DoctorSchedules) o);
            case 2: {
                ProductsPagedSearchDelegate delegate = (ProductsPagedSearchDelegate) target;
                AppointmentsState state = (AppointmentsState) o;
                NullChecks.checkNotNullParameter("this$0", delegate);
                NullChecks.checkNotNullParameter("model", state);
                // Any state other than Success maps to an empty list with zero pages.
                if (state instanceof AppointmentsState.Success) {
                    AppointmentsState.Success success = (AppointmentsState.Success) state;
                    StateHolder8 converter = delegate.converter;
                    List<AppointmentModel> appointments = (List) success.getAppointments();
                    converter.getClass();
                    NullChecks.checkNotNullParameter("appointments", appointments);
                    Iterable<AppointmentModel> appointmentIterable = appointments;
                    int capacity = kotlin.collections.CollectionsKt.collectionSizeOrDefault(appointmentIterable, 10);
                    ArrayList items = new ArrayList(capacity);
                    for (AppointmentModel appointment : (Iterable<? extends AppointmentModel>) appointmentIterable) {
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
                    return new PagedContentData(success.getTotalPage(), items);
                }
                return new PagedContentData(0, EmptyList.INSTANCE);
            }
            case 3: {
                LoginGatewayImpl gateway = (LoginGatewayImpl) target;
                AuthTokens tokens = (AuthTokens) o;
                gateway.getClass();
                String accessToken = tokens.getAccessToken();
                String refreshToken = tokens.getRefreshToken();
                return new AuthTokens(accessToken, refreshToken);
            }
            case 4: {
                ErrorBodyConverter3 errorConverter = (ErrorBodyConverter3) target;
                return errorConverter.handleErrorBody((ErrorBody) o);
            }
            case 5: {
                CuprumBannerRepository repository = (CuprumBannerRepository) target;
                Iterable<CuprumBanner> banners = (List) o;
                NullChecks.checkNotNullParameter("this$0", repository);
                NullChecks.checkNotNullParameter("banners", banners);
                ArrayList indexedBanners = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(banners, 10));
                int index = 0;
                for (Object element : banners) {
                    int nextIndex = index + 1;
                    // index only turns negative after passing Integer.MAX_VALUE elements. The
                    // throw null after the overflow call ensures the loop never goes on with a bad
                    // position.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    CuprumBanner banner = (CuprumBanner) element;
                    Integer position = index;
                    // Pairs each banner with its zero-based position. For example, banners a, b
                    // and c give (0,a), (1,b), (2,c).
                    indexedBanners.add(new Pair(position, banner));
                    index = nextIndex;
                }
                CuprumBannerCache2 cache = repository.getCache();
                // The cache is written before it is read back, so the emitted value includes the
                // banners just stored.
                cache.setBanners(indexedBanners);
                return io.reactivex.Single.just(cache.getAll());
            }
            case 6: {
                PaymentMapper paymentMapper = (PaymentMapper) target;
                return paymentMapper.handleErrorBody((ErrorBody) o);
            }
            case 7: {
                kotlin.jvm.functions.Function1 function = (kotlin.jvm.functions.Function1) target;
                AuthTokens tokens = (AuthTokens) o;
                NullChecks.checkNotNullParameter("$tmp0", function);
                // The function's result must be a String, or this cast throws ClassCastException.
                return (String) function.invoke(tokens);
            }
            default: {
                PinCodeState pinCodeState = (PinCodeState) target;
                Boolean isAuthenticated = (Boolean) o;
                NullChecks.checkNotNullParameter("$pinCodeModel", pinCodeState);
                NullChecks.checkNotNullParameter("isAuthenticated", isAuthenticated);
                // Both values are checked non-null first, so the pair never holds null.
                return new Pair<>(pinCodeState, isAuthenticated);
            }
        }
    }
    public FunctionDispatcher(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }
}
