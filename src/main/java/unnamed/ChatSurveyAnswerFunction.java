/*
 * Maps a selected EHR id to the call that sends a survey answer. The presenter and the answer are
 * captured at construction, and apply passes the answer and the id's value to the presenter's
 * survey repository.
 */
package unnamed;

import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

/**
 * Case 0 of ApiCallFunction.apply, moved here: written against another version of ChatSurveyPresenter
 * (no surveyRepository) and SurveyRequest2 is missing; nothing constructs it.
 */
public final class ChatSurveyAnswerFunction implements io.reactivex.functions.Function {
    public final Object receiver;

    public final Object capturedArgument;

    public ChatSurveyAnswerFunction(Object obj, Object obj2) {
        this.receiver = obj;
        this.capturedArgument = obj2;
    }

    @Override
    public final Object apply(Object obj) {
                ChatSurveyPresenter chatSurveyPresenter = (ChatSurveyPresenter) this.receiver;
                SurveyRequest2 surveyRequest2 = (SurveyRequest2) this.capturedArgument;
                // The Rx input of this function is the selected EHR id.
                EhrId selectedEhrId = (EhrId) obj;
                NullChecks.checkNotNullParameter("this$0", chatSurveyPresenter);
                NullChecks.checkNotNullParameter("$answerModel", surveyRequest2);
                NullChecks.checkParameterIsNotNull("selectedEhrId", selectedEhrId);
                // The repository gets the id's raw value rather than the EhrId, and whatever
                // sendAnswer returns becomes this function's output unchanged.
                return chatSurveyPresenter.surveyRepository.sendAnswer(surveyRequest2, selectedEhrId.getValue());
    }
}
