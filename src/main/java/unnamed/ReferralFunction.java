package unnamed;

import io.reactivex.internal.operators.single.SingleCreate;

import ru.syrivel.lk.data.tests.repository.TestSubType;
import ru.syrivel.lk.data.tests.repository.TestType;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.domain.common.ehrs.model.PatientGender;
import ru.syrivel.lk.domain.common.patientType.PatientType;
import ru.syrivel.lk.referrals.list.model.ReferralsListViewModel;

/**
 * Four mapping functions share this class; first and second must hold exactly the types the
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
            // Kind 0 follows a cancellation request: only a successful response starts polling the
            // task status by its id, while a failed response is returned unchanged in a Single so
            // callers see it without any polling.
            case 0:
                AppointmentsRepository3 appointmentsRepository3 = (AppointmentsRepository3) this.first;
                CancellationTaskRequest cancellationTaskRequest = (CancellationTaskRequest) this.second;
                retrofit2.Response apiResponse = (retrofit2.Response) obj;
                Intrinsics.checkNotNullParameter("this$0", appointmentsRepository3);
                Intrinsics.checkNotNullParameter("$request", cancellationTaskRequest);
                Intrinsics.checkNotNullParameter("response", apiResponse);
                if (apiResponse.isSuccessful()) {
                    CancellationStatusSingle cancellationStatusSingle = new CancellationStatusSingle(appointmentsRepository3, cancellationTaskRequest.getTaskId());
                    obj2 = appointmentsRepository3.getPollingTimeout().poll(cancellationStatusSingle);
                } else {
                    obj2 = Single.just(apiResponse);
                }
                return obj2;
            // Kind 1 maps a doctor search response, tagging the result with the requested patient
            // type.
            case 1:
                PatientType patientType = (PatientType) this.first;
                DoctorSearchRepository doctorSearchRepository = (DoctorSearchRepository) this.second;
                retrofit2.Response apiResponse2 = (retrofit2.Response) obj;
                Intrinsics.checkNotNullParameter("$patientTypeId", patientType);
                Intrinsics.checkNotNullParameter("this$0", doctorSearchRepository);
                Intrinsics.checkNotNullParameter("response", apiResponse2);
                return doctorSearchRepository.doctorMapper.mapResponse(apiResponse2, new DoctorFilter.PatientTypeBox(patientType));
            case 2:
                // Kind 2 loads test counts for the selected EHR.
                EhrSelectionUseCase ehrSelectionUseCase = (EhrSelectionUseCase) this.first;
                EhrModel ehrModel = (EhrModel) this.second;
                EhrInstanceHolder ehrInstanceHolder = (EhrInstanceHolder) obj;
                Intrinsics.checkNotNullParameter("this$0", ehrSelectionUseCase);
                Intrinsics.checkNotNullParameter("$ehr", ehrModel);
                Intrinsics.checkNotNullParameter("it", ehrInstanceHolder);
                TestCountLoader testCountLoader = ehrSelectionUseCase.computeScheduler;
                long ehrId = ehrModel.getEhrId_9oMRRPU();
                PatientGender gender = ehrModel.getGender();
                // A missing gender defaults to MALE so the mapper always receives a value.
                if (gender == null) {
                    gender = PatientGender.MALE;
                }
                Single counts;
                // Child patients skip both requests and get a fixed count of 0.
                if (ehrModel.getPatientTypeId() == PatientType.CHILD) {
                    counts = Single.just(0);
                } else {
                    int length = TestType.values().length;
                    TestSubType subType = TestSubType.COUNT;
                    String subTypeName = subType.toString();
                    TestsApi testsApi = testCountLoader.testsApi;
                    // Two requests are zipped: tests of subtype COUNT, and tests of type
                    // ERECTILE_DYSFUNCTION_TEST with that subtype; the mapper also receives the
                    // number of TestType values and the gender.
                    SingleCreate countSingle = testsApi.countTests(ehrId, subTypeName);
                    Single typedCountSingle = TestsApi.Defaults.countTestsOfType(testsApi,
                            ehrId, TestType.ERECTILE_DYSFUNCTION_TEST.toString(), subType.toString());
                    Single zipped = Single.zip(countSingle, typedCountSingle, TestCountZipper.INSTANCE);
                    TestCountMapper testCountMapper = new TestCountMapper(length, 0, gender);
                    counts = new io.reactivex.internal.operators.single.SingleMap<>(zipped, testCountMapper);
                }
                // Both branches, including the fixed child count, go through the same fallback
                // wrapper.
                ThrowableHandler throwableHandler = new ThrowableHandler(2);
                return new FallbackSingle<>(counts, throwableHandler, null).asSource();
            // Every other kind maps the referrals state for the given EHR through the view model.
            default:
                return ReferralsListViewModel.mapReferrals((ReferralsListViewModel) this.first,
                        (EhrModel) this.second, (ReferralsState2) obj);
        }
    }
}
