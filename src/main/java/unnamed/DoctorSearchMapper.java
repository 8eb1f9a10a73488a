package unnamed;

import io.reactivex.internal.operators.single.SingleFlatMap;

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel;
import ru.syrivel.lk.domain.common.patientType.PatientType;

/**
 * Turns search text into one combined result from two searches: the doctor search filtered by
 * this.id and the category type, and the gateway search.
 */
public final class DoctorSearchMapper implements Function2 {

    public final AppComponent2 component;
    public final int id;

    public DoctorSearchMapper(AppComponent2 appComponent2, int i) {
        this.component = appComponent2;
        this.id = i;
    }

    @Override // unnamed.Function2
    public final Object apply(Object obj) {
        // A non-String argument fails here with ClassCastException.
        String str = (String) obj;
        AppComponent2 appComponent2 = this.component;
        NullChecks.checkNotNullParameter("this$0", appComponent2);
        NullChecks.checkNotNullParameter("searchText", str);
        AppointmentCategoryParams appointmentCategoryParams = appComponent2.appointmentCategoryParams;
        // getClass() is used only to fail fast with NullPointerException if the params are null.
        appointmentCategoryParams.getClass();
        PatientType patientType = appComponent2.doctorType;
        NullChecks.checkNotNullParameter("doctorType", patientType);
        int i = this.id;
        AppointmentCategoryTypeModel appointmentCategoryTypeModel = appointmentCategoryParams.categoryType;
        SingleFlatMap doctorsSearch = appointmentCategoryParams.repository.searchDoctors(i, patientType, str, appointmentCategoryTypeModel);
        AppointmentGateway appointmentGateway = appComponent2.appointmentGateway;
        appointmentGateway.getClass();
        io.reactivex.internal.operators.single.SingleMap gatewaySearch = appointmentGateway.repository.search(str, patientType, false, appointmentGateway.searchParams);
        // Both sources must be non-null before zipping, or the combined Single cannot be built.
        NullChecks.checkNotNullValue("s1", doctorsSearch);
        NullChecks.checkNotNullValue("s2", gatewaySearch);
        // Runs both searches for the text and combines their results.
        return Result3.zip(doctorsSearch, gatewaySearch, DashboardModule.COMBINER);
    }
}
