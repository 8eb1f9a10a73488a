/*
 * Adapts two captured objects into an RxJava mapping function, choosing the work by
 * switching_field. Value 0 maps an appointment retrofit response with the captured patient type
 * through the repository's full mapper; any other value sends the incoming answers holder to the
 * API service for the captured test type.
 */
package unnamed;

import ru.syrivel.lk.domain.common.patientType.PatientType;
import ru.syrivel.lk.domain.recommendations.general.model.GeneralRecommendationTestType;

public final class CapturedFunction implements io.reactivex.functions.Function {
    /**
     * Selects the branch in apply; only 0 is distinct, every other value falls to default.
     */
    public final int switching_field;
    public final Object firstCaptured;
    public final Object secondCaptured;

    public CapturedFunction(int i, Object obj, Object obj2) {
        this.switching_field = i;
        this.firstCaptured = obj;
        this.secondCaptured = obj2;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.switching_field;
        Object obj2 = this.secondCaptured;
        Object obj3 = this.firstCaptured;
        switch (i) {
            case 0:
                // Casts follow the constructor order: firstCaptured is the patient type,
                // secondCaptured the repository.
                PatientType patientType = (PatientType) obj3;
                AppointmentsRepository3 appointmentsRepository3 = (AppointmentsRepository3) obj2;
                retrofit2.Response apiResponse = (retrofit2.Response) obj;
                NullChecks.checkNotNullParameter("$doctorType", patientType);
                NullChecks.checkNotNullParameter("this$0", appointmentsRepository3);
                NullChecks.checkNotNullParameter("appointmentResponse", apiResponse);
                AppointmentFullMapper.PatientTypeHolder patientTypeHolder = new AppointmentFullMapper.PatientTypeHolder(patientType);
                return appointmentsRepository3.getAppointmentFullMapper().mapResponse(apiResponse, patientTypeHolder);
            default:
                // Here the roles flip: firstCaptured is the repository, secondCaptured the test
                // type, and the input is the request body.
                RecommendedTestsRepositoryImpl recommendedTestsRepositoryImpl = (RecommendedTestsRepositoryImpl) obj3;
                GeneralRecommendationTestType generalRecommendationTestType = (GeneralRecommendationTestType) obj2;
                SelectedAnswersHolder selectedAnswersHolder = (SelectedAnswersHolder) obj;
                NullChecks.checkNotNullParameter("this$0", recommendedTestsRepositoryImpl);
                NullChecks.checkNotNullParameter("$type", generalRecommendationTestType);
                NullChecks.checkNotNullParameter("body", selectedAnswersHolder);
                return recommendedTestsRepositoryImpl.apiService.sendRecommendedTestAnswers(generalRecommendationTestType, selectedAnswersHolder);
        }
    }
}
