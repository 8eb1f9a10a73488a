/*
 * RxJava mapping function that turns an EHR id into a request for one page of scheduled
 * appointments. The position, date and sort type are fixed when the function is built. Apply reads
 * the API service from the repository, maps the sort type to its API string and returns the
 * service's future.
 */
package unnamed;

import ru.syrivel.lk.data.appointments.scheduled.api.services.AppointmentsApiService;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsListSortType;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

public final class AppointmentsFetchFunction implements io.reactivex.functions.Function {

    public final int position;
    public final String date;
    public final AppointmentsRepository3 repository;
    public final AppointmentsListSortType sortType;

    public AppointmentsFetchFunction(int position, String date, AppointmentsRepository3 repository, AppointmentsListSortType sortType) {
        this.repository = repository;
        this.sortType = sortType;
        this.position = position;
        this.date = date;
    }

    @Override
    public Object apply(Object input) {
        AppointmentsApiService apiService = repository.apiService;
                // The input must be an EhrId; any other type throws ClassCastException.
                long ehrId = ((EhrId) input).getValue();
                String sortTypeString = AppointmentsSortTypeMapper.INSTANCE.toApiValue(sortType);
                String dateStr = date;
                // The literal 20 and "ASC" are passed on every call, and position is passed
                // through unchanged.
                return apiService.getAppointmentsFuture(ehrId, position, sortTypeString, dateStr,  20, "ASC");
    }
}
