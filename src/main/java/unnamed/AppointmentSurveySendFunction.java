package unnamed;

import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

/**
 * Sends an appointment survey's answers for the selected EHR (moved out of SurveyActionFunction,
 * kind 0; its AppointmentSurveyModel is not in this tree).
 */
public final class AppointmentSurveySendFunction implements io.reactivex.functions.Function {
    public final Object receiver;
    public final Object extra;

    public AppointmentSurveySendFunction(Object receiver, Object extra) {
        this.receiver = receiver;
        this.extra = extra;
    }

    @Override
    public final Object apply(Object argument) {
        Object extra = this.extra;
        Object receiver = this.receiver;
                AppointmentSurveyModel model = (AppointmentSurveyModel) receiver;
                SurveyRequest2 answerModel = (SurveyRequest2) extra;
                EhrId selectedEhrId = (EhrId) argument;
                return model.sendSurveyUseCase.execute(answerModel, selectedEhrId.value);
    }
}
