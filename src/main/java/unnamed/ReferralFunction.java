/*
 * Rx mapping function that packs three response handlers into one class, chosen by kind. Kind 0
 * handles the response to a cancellation request, and kind 1 maps a doctor search response for a
 * patient type. Any other kind maps referral state for the referrals list. first and second carry
 * the captured receiver and argument for the chosen branch.
 */
package unnamed;

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.domain.common.patientType.PatientType;
import ru.syrivel.lk.referrals.list.model.ReferralsListViewModel;

/**
 * Three mapping functions share this class (the test-count step, written for missing badge sources, is left out); first and second must hold exactly the types the
 * selected branch casts them to, or apply throws ClassCastException.
 */
public final class ReferralFunction implements io.reactivex.functions.Function {
    // Selects which of the merged function bodies runs.
    public final int kind;
    public final Object first;
    public final Object second;

    public ReferralFunction(int i, Object obj, Object obj2) {
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        Object obj2;
        switch (this.kind) {
            case 0:
                AppointmentsRepository3 appointmentsRepository3 = (AppointmentsRepository3) this.first;
                CancellationTaskRequest cancellationTaskRequest = (CancellationTaskRequest) this.second;
                retrofit2.Response apiResponse = (retrofit2.Response) obj;
                NullChecks.checkNotNullParameter("this$0", appointmentsRepository3);
                NullChecks.checkNotNullParameter("$request", cancellationTaskRequest);
                NullChecks.checkNotNullParameter("response", apiResponse);
                // On a successful response, the repository's polling timeout polls a status single
                // built from the request uuid. An unsuccessful response is emitted unchanged
                // through Single.just, so both paths return a reactive source rather than a plain
                // value.
                if (apiResponse.isSuccessful()) {
                    CancellationStatusSingle cancellationStatusSingle = new CancellationStatusSingle(appointmentsRepository3, cancellationTaskRequest.getUuid());
                    obj2 = appointmentsRepository3.getPollingTimeout().poll(cancellationStatusSingle);
                } else {
                    obj2 = io.reactivex.Single.just(apiResponse);
                }
                return obj2;
            case 1:
                PatientType patientType = (PatientType) this.first;
                DoctorSearchRepository doctorSearchRepository = (DoctorSearchRepository) this.second;
                retrofit2.Response apiResponse2 = (retrofit2.Response) obj;
                NullChecks.checkNotNullParameter("$patientTypeId", patientType);
                NullChecks.checkNotNullParameter("this$0", doctorSearchRepository);
                NullChecks.checkNotNullParameter("response", apiResponse2);
                // The patient type is boxed into the mapper's PatientTypeBox before the
                // repository's doctor mapper maps the response.
                return doctorSearchRepository.doctorMapper.mapResponse(apiResponse2, new DoctorListResponseMapper.PatientTypeBox(patientType));
            // Every kind except 0 and 1 reaches here, with first as the view model, second as the
            // EHR model and the input as referral state.
            default:
                return ReferralsListViewModel.mapReferrals((ReferralsListViewModel) this.first,
                        (EhrModel) this.second, (ReferralsState2) obj);
        }
    }
}
