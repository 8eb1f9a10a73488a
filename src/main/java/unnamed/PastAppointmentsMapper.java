/*
 * Maps a selected EHR id to a request for past appointments, using the page, date and sort type
 * captured at construction. The sort type sets both the API sort key and the sort direction.
 */
package unnamed;

import ru.syrivel.lk.data.appointments.scheduled.api.services.AppointmentsApiService;
import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentsListSortType;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

public final class PastAppointmentsMapper implements ApplyFunction {
    public final AppointmentsListSortType sortType;
    public final AppointmentsRepository3 repository;
    public final int page;
    public final String date;

    public PastAppointmentsMapper(int i, String str, AppointmentsRepository3 appointmentsRepository, AppointmentsListSortType appointmentsListSortType) {
        this.sortType = appointmentsListSortType;
        this.repository = appointmentsRepository;
        this.page = i;
        this.date = str;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.page;
        EhrId ehrId = (EhrId) obj;
        AppointmentsListSortType appointmentsListSortType = this.sortType;
        NullChecks.checkNotNull("$sortType", appointmentsListSortType);
        AppointmentsRepository3 appointmentsRepository = this.repository;
        NullChecks.checkNotNull("this$0", appointmentsRepository);
        String str = this.date;
        NullChecks.checkNotNull("$date", str);
        // Date sorting lists the newest first: DATE gives DESC, and every other sort type gives
        // ASC.
        String str2 = appointmentsListSortType == AppointmentsListSortType.DATE ? "DESC" : "ASC";
        AppointmentsApiService appointmentsApiService = appointmentsRepository.apiService;
        // Fails before any request is built if no EHR is selected.
        NullChecks.checkParameterNotNull("selectedEhrId", ehrId);
        long j = ehrId.getValue();
        AppointmentsSortTypeMapper appointmentsSortTypeMapper = appointmentsRepository.pendingChanges;
        // Here getClass only forces a null check on the repository's mapper; the conversion itself
        // goes through the shared INSTANCE.
        appointmentsSortTypeMapper.getClass();
        // Page size is fixed at 20; for example, sort DATE with page 2 sends page 2, size 20 and
        // direction DESC.
        return appointmentsApiService.getAppointmentsPast(j, i, AppointmentsSortTypeMapper.INSTANCE.toApiValue(appointmentsListSortType), str, 20, str2);
    }
}
