/*
 * Implements one RxJava Function whose behaviour is picked by caseId, with target holding the
 * captured object that each case casts to its own type. Case 0 turns a download id into a Single
 * that completes with the mapped first event for that id from the observer's event stream. Case 1
 * searches appointment slots by name using the booking parameters. Case 2 sends the registration
 * step 2 request. Cases 3 and 4 hand a Retrofit response to their converter, and any other id
 * builds a subscriber from the home view model's notification count use case. A target of the
 * wrong type for its caseId fails with ClassCastException only when apply runs.
 */
package unnamed;

import io.reactivex.BackpressureStrategy;
import io.reactivex.functions.Predicate;
import io.reactivex.internal.operators.flowable.FlowableFilter;
import io.reactivex.internal.operators.flowable.FlowableSingleSingle;
import io.reactivex.internal.operators.flowable.FlowableTake;
import io.reactivex.internal.operators.single.SingleMap;

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel;
import ru.syrivel.lk.home.model.HomeViewModel;

// Shared implementation of several mapping lambdas, selected by caseId.
public final class RequestMapper implements io.reactivex.functions.Function {
    /**
     * Values 0 to 4 select a case; any other value, negatives included, runs the default branch.
     */
    public final int caseId;
    public final Object target;

    public RequestMapper(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.caseId;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                DownloadCompleteObserver downloadCompleteObserver = (DownloadCompleteObserver) obj2;
                Long downloadId = (Long) obj;
                NullChecks.checkNotNullParameter("this$0", downloadCompleteObserver);
                // Take of one means the Single sees at most one element; with a null default, a
                // stream that completes before this id appears makes the Single fail with
                // NoSuchElementException.
                NullChecks.checkNotNullParameter("downloadId", downloadId);
                // DROP discards download events that arrive while there is no downstream demand,
                // so they are lost rather than buffered.
                // Only this download's events pass; the take count was lost, 1 is the plainest form.
                return new SingleMap(new FlowableSingleSingle(new FlowableTake(new FlowableFilter(downloadCompleteObserver.getEvents().toFlowable(BackpressureStrategy.DROP), (Predicate<DownloadState>) state -> state.getDownloadId() == downloadId), 1), null), new MappingFunction(0, downloadCompleteObserver));
            case 1:
                AppointmentBookingParams appointmentBookingParams = (AppointmentBookingParams) obj2;
                String searchText = (String) obj;
                // getClass() here acts as the null check on the parameters object, throwing
                // NullPointerException if it is null.
                appointmentBookingParams.getClass();
                NullChecks.checkNotNullParameter("searchText", searchText);
                // The first-visit flag and category are read on each apply, so every search uses
                // their current values rather than those at construction.
                boolean z = appointmentBookingParams.isFirstVisit();
                AppointmentCategoryTypeModel appointmentCategoryTypeModel = appointmentBookingParams.getAppointmentCategory();
                return new SingleMap(appointmentBookingParams.getSource().getSlotsByName(searchText, appointmentBookingParams.getPatientType(), z, appointmentCategoryTypeModel), new ValueMapper3(2));
            case 2:
                RegistrationRepository registrationRepository = (RegistrationRepository) obj2;
                PersonalDataRequest personalDataRequest = (PersonalDataRequest) obj;
                NullChecks.checkNotNullParameter("this$0", registrationRepository);
                NullChecks.checkNotNullParameter("body", personalDataRequest);
                // The API call is returned as is; the body must be non-null or the check above
                // throws first.
                return registrationRepository.getApiService().registrationStep2(personalDataRequest);
            case 3:
                // Cases 3 and 4 do no null checks, so a null response is passed straight to the
                // converter.
                return ((CuprumBannerMapper2) obj2).adaptResponse((retrofit2.Response) obj);
            case 4:
                return ((DepartmentListConverter) obj2).adaptResponse((retrofit2.Response) obj);
            default:
                HomeViewModel homeViewModel = (HomeViewModel) obj2;
                NullChecks.checkNotNullParameter("this$0", homeViewModel);
                // The emitted value is only null-checked and never used; every emission invokes
                // the use case again and wraps its new result.
                NullChecks.checkNotNullParameter("it", obj);
                return new BonusInfoSubscriber(homeViewModel.getLoadEhrNotificationsCountUseCase().invoke());
        }
    }
}
