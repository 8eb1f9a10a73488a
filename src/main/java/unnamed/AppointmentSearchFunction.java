/*
 * Wraps an appointment search as an RxJava Function: the repository, page number and search text
 * are fixed at construction, and each apply call pairs them with the EhrId it receives to start a
 * search through the repository's API service.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.data.appointments.scheduled.api.services.AppointmentsApiService;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

public final class AppointmentSearchFunction implements io.reactivex.functions.Function {
    public final AppointmentsRepository3 repository;
    public final int pageNumber;
    public final String searchText;

    public AppointmentSearchFunction(AppointmentsRepository3 repository, int pageNumber, String searchText) {
        this.repository = repository;
        this.pageNumber = pageNumber;
        this.searchText = searchText;
    }

    @Override
    public final Object apply(Object value) {
        int page = this.pageNumber;
        // The incoming value must be an EhrId, or the cast fails.
        EhrId ehrId = (EhrId)value;
        AppointmentsRepository3 owner = this.repository;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        String text = this.searchText;
        Intrinsics.checkNotNullParameter(text, "$text");
        AppointmentsApiService apiService = owner.apiService;
        Intrinsics.checkNotNullExpressionValue(ehrId, "selectedEhrId");
        // Page size is fixed at 20 per request, so callers choose only the page number.
        return apiService.searchForAppointments(ehrId.getValue(), page, text, 20);
    }
}
