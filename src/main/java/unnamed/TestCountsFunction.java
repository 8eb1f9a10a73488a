/*
 * Builds a Single of test counts for the EHR captured at construction each time an
 * EhrInstanceHolder arrives, and only null-checks the holder itself. Child EHRs get a fixed 0 with
 * no request. Other EHRs zip a COUNT request over all types with one for the erectile dysfunction
 * test type, then map the pair through TestCountMapper. Either way the result is wrapped in a
 * FallbackSingle with a ThrowableHandler and returned as a source.
 */
package unnamed;

import io.reactivex.internal.operators.single.SingleCreate;

import ru.syrivel.lk.data.tests.repository.TestSubType;
import ru.syrivel.lk.data.tests.repository.TestType;
import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;
import ru.syrivel.lk.domain.common.ehrs.model.PatientGender;
import ru.syrivel.lk.domain.common.patientType.PatientType;

/** Loads the test counts of the selected EHR (the badge sources' flatMap step). */
public final class TestCountsFunction implements io.reactivex.functions.Function {
    /**
     * apply casts first to EhrSelectionUseCase and second to EhrModel, so the constructor must get
     * them in that order.
     */
    public final Object first;
    public final Object second;

    public TestCountsFunction(Object obj, Object obj2) {
        this.first = obj;
        this.second = obj2;
    }

    @Override // io.reactivex.functions.Function
    public final Object apply(Object obj) {
        EhrSelectionUseCase ehrSelectionUseCase = (EhrSelectionUseCase) this.first;
        EhrModel ehrModel = (EhrModel) this.second;
        EhrInstanceHolder ehrInstanceHolder = (EhrInstanceHolder) obj;
        Intrinsics.checkNotNullParameter("this$0", ehrSelectionUseCase);
        Intrinsics.checkNotNullParameter("$ehr", ehrModel);
        Intrinsics.checkNotNullParameter("it", ehrInstanceHolder);
        TestCountLoader testCountLoader = ehrSelectionUseCase.computeScheduler;
        long ehrId = ehrModel.getEhrId_9oMRRPU();
        PatientGender gender = ehrModel.getGender();
        // A missing gender falls back to MALE, which is the value the mapper then gets.
        if (gender == null) {
            gender = PatientGender.MALE;
        }
        Single counts;
        if (ehrModel.getPatientTypeId() == PatientType.CHILD) {
            counts = Single.just(0);
        } else {
            // The mapper gets the number of TestType constants as its first argument.
            int length = TestType.values().length;
            TestSubType subType = TestSubType.COUNT;
            String subTypeName = subType.toString();
            TestsApi testsApi = testCountLoader.testsApi;
            SingleCreate countSingle = testsApi.countTests(ehrId, subTypeName);
            Single typedCountSingle = TestsApi.Defaults.countTestsOfType(testsApi,
                    ehrId, TestType.ERECTILE_DYSFUNCTION_TEST.toString(), subType.toString());
            // zip emits only once both requests succeed, and an error from either fails the zipped
            // Single.
            Single zipped = Single.zip(countSingle, typedCountSingle, TestCountZipper.INSTANCE);
            TestCountMapper testCountMapper = new TestCountMapper(length, 0, gender);
            counts = new io.reactivex.internal.operators.single.SingleMap<>(zipped, testCountMapper);
        }
        ThrowableHandler throwableHandler = new ThrowableHandler(2);
        return new FallbackSingle<>(counts, throwableHandler, null).asSource();
    }
}
