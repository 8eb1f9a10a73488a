/*
 * Builds one of five objects, chosen by the index fixed at construction. Each branch casts source
 * to a module type and fetches two dependencies, first from first and then from second. It
 * null-checks them and constructs the result. get dispatches on index, and each call constructs a
 * new result object.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import ru.syrivel.lk.analyzes.detail.view.AnalysisDetailFragment;
import ru.syrivel.lk.appointments.make.doctors.ChooseDoctorArguments;
import ru.syrivel.lk.domain.common.patientType.PatientType;
import ru.syrivel.lk.domain.map.DepartmentsFullScreenMapInteractor;
import ru.syrivel.lk.download.delegate.DownloadFileFragmentDelegate;
import ru.syrivel.lk.map.di.DepartmentsFullScreenMapModule;

public final class ProviderFactory5 implements Provider2 {
    public final int index;

    public final Object source;

    public final Provider3 first;

    public final Provider3 second;

    /**
     * index picks the branch get uses; source must have the type that branch casts to, or get
     * throws ClassCastException.
     */
    public ProviderFactory5(Object source, Provider3 first, Provider3 second, int index) {

        this.index = index;
        this.source = source;
        this.first = first;
        this.second = second;
    }

    private Object get0() {
         ViewHelpers viewHelpers = (ViewHelpers)this.source;
        AnalysisDetailFragment fragment = (AnalysisDetailFragment)this.first.get();
        DownloadDelegate downloadDelegate = (DownloadDelegate)this.second.get();

        // getClass() here only serves as a null check on the module; both dependencies have
        // already been fetched, so a null source fails only after both providers have run.
        viewHelpers.getClass();
        // checkNotNullParameter throws for a null dependency, and the string is the parameter name
        // reported in that exception.
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        Intrinsics.checkNotNullParameter(downloadDelegate, "downloadFileDelegate");
        return new DownloadFileFragmentDelegate<>(fragment, downloadDelegate);
    }

    private Object get1() {
         SurveySentResultMapper surveySentResultMapper = (SurveySentResultMapper)this.source;
        ChooseDoctorArguments arguments = (ChooseDoctorArguments)this.first.get();
        BookingOptions bookingOptions = (BookingOptions)this.second.get();

        surveySentResultMapper.getClass();
        Intrinsics.checkNotNullParameter(arguments, "arguments");
        Intrinsics.checkNotNullParameter(bookingOptions, "gateway");
        // Only the patient type is read from the nested patient data; a null patientData throws
        // NullPointerException here.
        PatientType patientType = arguments.patientData.patientType;
        // The arguments' mode is passed through unchanged next to the gateway and the patient
        // type.
        return new AppointmentSearchParams(arguments.mode, bookingOptions, patientType);
    }

    private Object get2() {
         AnxietyTestDataModule anxietyTestDataModule = (AnxietyTestDataModule)this.source;
        ErrorBodyConverter errorBodyConverter = (ErrorBodyConverter)this.first.get();
        ReferralGroupMapper referralGroupMapper = (ReferralGroupMapper)this.second.get();

        anxietyTestDataModule.getClass();
        Intrinsics.checkNotNullParameter(errorBodyConverter, "errorBodyConverter");
        Intrinsics.checkNotNullParameter(referralGroupMapper, "referralGroupMapper");
        // Both dependencies go to the constructor in the order they were fetched.
        return new PaginatedResponseMapper(errorBodyConverter, referralGroupMapper);
    }

    private Object get3() {
         DepartmentsFullScreenMapModule departmentsFullScreenMapModule = (DepartmentsFullScreenMapModule)this.source;
        StateHolder15 stateHolder15 = (StateHolder15)this.first.get();
        ObserveUserLocationUseCase observeUserLocationUseCase = (ObserveUserLocationUseCase)this.second.get();

        departmentsFullScreenMapModule.getClass();
        Intrinsics.checkNotNullParameter(stateHolder15, "getUserLocationUseCase");
        Intrinsics.checkNotNullParameter(observeUserLocationUseCase, "observeUserLocationUseCase");
        // The state holder is checked under the name getUserLocationUseCase and passed as the
        // first argument.
        return new DepartmentsFullScreenMapInteractor(stateHolder15, observeUserLocationUseCase);
    }

    private Object get4() {
        FragmentNavUtils fragmentNavUtils = (FragmentNavUtils)this.source;
        ErrorBodyConverter errorBodyConverter = (ErrorBodyConverter)this.first.get();
        SurveyConditionMapper surveyConditionMapper = (SurveyConditionMapper)this.second.get();

        fragmentNavUtils.getClass();
        Intrinsics.checkNotNullParameter(errorBodyConverter, "errorBodyConverter");
        Intrinsics.checkNotNullParameter(surveyConditionMapper, "conditionsMapper");
        return new SurveyLoader(errorBodyConverter, surveyConditionMapper);
    }

    @Override
    public final Object get() {
        int i = this.index;
        switch (i) {
            case 0:
                return get0();
            case 1:
                return get1();
            case 2:
                return get2();
            case 3:
                return get3();
            // Any index outside 0 to 3, negative ones included, ends here; index 7, for example,
            // builds a SurveyLoader.
            default:
                return get4();
        }
    }
}
