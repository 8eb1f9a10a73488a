/*
 * Turns a search text into one Single of combined results. The booking parameters' repository
 * searches with their scope, flag and category type, and ValueMapper3(2) maps that result. The
 * search parameters' repository finds matches with its own scope, flag and category type.
 * ServiceListCombiner, built over the same delegate, joins the two answers.
 */
package unnamed;

import io.reactivex.internal.operators.single.SingleFlatMap;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel;

/**
 * Case 1 of DispatchingFunction2, moved here: it was written against other versions of
 * AppointmentBookingParams and AppointmentSearchParams (searchFlag, categoryType, repository, scope).
 */
public final class PatientSearchFunction implements io.reactivex.functions.Function {
    public final Object target;

    public PatientSearchFunction(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object obj) {
                PatientSearchDelegate patientSearchDelegate = (PatientSearchDelegate) this.target;
                String searchText = (String) obj;
                NullChecks.checkNotNullParameter("this$0", patientSearchDelegate);
                NullChecks.checkNotNullParameter("searchText", searchText);
                AppointmentBookingParams appointmentBookingParams = patientSearchDelegate.bookingParams;
                // Calling getClass dereferences the booking parameters, so a null value fails here
                // with NullPointerException before any search starts.
                appointmentBookingParams.getClass();
                boolean searchFlag = appointmentBookingParams.searchFlag;
                AppointmentCategoryTypeModel appointmentCategoryTypeModel = appointmentBookingParams.categoryType;
                SingleFlatMap flatMap = appointmentBookingParams.repository.search(searchText, appointmentBookingParams.scope, searchFlag, appointmentCategoryTypeModel);
                ValueMapper3 valueMapper3 = new ValueMapper3(2);
                flatMap.getClass();
                AppointmentSearchParams searchParams = patientSearchDelegate.searchParams;
                // The zip emits only after both Singles succeed; an error in either one fails the
                // whole result.
                return io.reactivex.Single.zip(new io.reactivex.internal.operators.single.SingleMap(flatMap, valueMapper3), searchParams.repository.find(searchText, searchParams.scope, searchParams.searchFlag, searchParams.categoryType), new ServiceListCombiner(patientSearchDelegate));
    }
}
