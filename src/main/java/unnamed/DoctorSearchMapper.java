/*
 * Turns a search string into one combined search result. apply reads the shared search state from
 * the component and starts a category appointment lookup keyed by id, patient type, text and mode.
 * It also starts a slot lookup by name from the category state's repository and zips the two
 * Singles into one. Both lookups take the same text and patient type, so the two results answer
 * one query.
 */
package unnamed;

import io.reactivex.internal.operators.single.SingleFlatMap;

import ru.syrivel.lk.domain.appointments.scheduled.model.AppointmentCategoryTypeModel;
import ru.syrivel.lk.domain.common.patientType.PatientType;

public final class DoctorSearchMapper implements io.reactivex.functions.Function {

    public final ProviderOfSearchState component;
    /**
     * Passed as the first argument of loadAppointmentsByCategory on every apply call, and fixed
     * for the mapper's lifetime.
     */
    public final int id;

    public DoctorSearchMapper(ProviderOfSearchState providerOfSearchState, int i) {
        this.component = providerOfSearchState;
        this.id = i;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        // The input must be a String; any other type fails here with a ClassCastException before
        // either lookup is built.
        String str = (String) obj;
        ProviderOfSearchState providerOfSearchState = this.component;
        NullChecks.checkNotNullParameter("this$0", providerOfSearchState);
        NullChecks.checkNotNullParameter("searchText", str);
        AppointmentCategoryParams appointmentCategoryParams = providerOfSearchState.getParams();
        // getClass only dereferences the params, so a null value fails here with a
        // NullPointerException rather than later inside the lookup.
        appointmentCategoryParams.getClass();
        PatientType patientType = providerOfSearchState.getPatientType();
        NullChecks.checkNotNullParameter("doctorType", patientType);
        int i = this.id;
        AppointmentCategoryTypeModel appointmentCategoryTypeModel = appointmentCategoryParams.getMode();
        SingleFlatMap doctorsSearch = appointmentCategoryParams.getOptions().loadAppointmentsByCategory(i, patientType, str, appointmentCategoryTypeModel);
        CategoryTypeState appointmentGateway = providerOfSearchState.getCategoryState();
        appointmentGateway.getClass();
        io.reactivex.internal.operators.single.SingleMap gatewaySearch = appointmentGateway.getRepository().getSlotsByName(str, patientType, false, appointmentGateway.getMode());
        NullChecks.checkNotNullValue("s1", doctorsSearch);
        NullChecks.checkNotNullValue("s2", gatewaySearch);
        // Runs both searches for the text and combines their results.
        return io.reactivex.rxkotlin.Singles.INSTANCE.zip(doctorsSearch, gatewaySearch);
    }
}
