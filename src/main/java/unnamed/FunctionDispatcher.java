/*
 * Packs several unrelated one-argument mappings into one function object. caseId, fixed at
 * construction, picks the branch, and target is the captured object that branch casts and uses.
 * Each branch casts its input to the type it expects, so a mismatched caseId, target or input
 * fails with ClassCastException. The branches map schedules, copy auth tokens, handle error
 * bodies, index and cache banners, extract a string from tokens, or pair a pin code state with a
 * flag.
 */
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

public final class FunctionDispatcher implements io.reactivex.functions.Function {
    /**
     * Chooses the branch in apply: ids 1 and 3 to 7 have their own case, and every other value
     * falls to default.
     */
    public final int caseId;
    public final Object target;

    // Runs the mapping selected by caseId on the given value.
    @Override
    public final Object apply(Object o) {
        // Any caseId other than 0 to 7 takes the default branch, which casts target to
        // PinCodeState and input to Boolean.
        // Cases 0 and 2 (the missing CovidServiceMapper, another version of the products search)
        // are left out; those ids now take the default branch too.
        switch (caseId) {
            case 1:
                return ScheduleViewModel.mapExtendedSchedule((ScheduleViewModel) target, (DoctorSchedules) o);
            case 3: {
                LoginGatewayImpl gateway = (LoginGatewayImpl) target;
                AuthTokens tokens = (AuthTokens) o;
                // getClass() throws NullPointerException if target is null; the result is a fresh
                // AuthTokens copying both token strings.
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
                // Presizes the list to the iterable's size when it is a collection, and to 10
                // otherwise.
                ArrayList indexedBanners = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(banners, 10));
                int index = 0;
                for (Object element : banners) {
                    int nextIndex = index + 1;
                    // index goes negative only if more than Integer.MAX_VALUE elements wrap it
                    // around, which throwIndexOverflow reports.
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    CuprumBanner banner = (CuprumBanner) element;
                    Integer position = index;
                    // Pairs each banner with its zero-based position, so banners [a, b] become (0,
                    // a) and (1, b).
                    indexedBanners.add(new Pair(position, banner));
                    index = nextIndex;
                }
                // The cache receives the indexed list first, so getAll() is read after that update
                // and then wrapped in a Single.
                CuprumBannerCache2 cache = repository.getCache();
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
                // The function's result is cast to String, so it must return a String or null.
                return (String) function.invoke(tokens);
            }
            default: {
                PinCodeState pinCodeState = (PinCodeState) target;
                Boolean isAuthenticated = (Boolean) o;
                NullChecks.checkNotNullParameter("$pinCodeModel", pinCodeState);
                NullChecks.checkNotNullParameter("isAuthenticated", isAuthenticated);
                return new Pair<>(pinCodeState, isAuthenticated);
            }
        }
    }
    public FunctionDispatcher(int caseId, Object target) {
        this.caseId = caseId;
        this.target = target;
    }
}
