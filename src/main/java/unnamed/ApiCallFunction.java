package unnamed;

import java.io.IOException;

import ru.syrivel.lk.data.common.sharing.DownloadGateway;
import ru.syrivel.lk.domain.common.ehrs.model.EhrId;

public final class ApiCallFunction implements io.reactivex.functions.Function {
    public final Object receiver;

    // Selects which of the captured calls this instance performs
    public final int functionId;

    public final Object capturedArgument;

    public ApiCallFunction(int i, Object obj, Object obj2) {
        this.functionId = i;
        this.receiver = obj;
        this.capturedArgument = obj2;
    }

    @Override
    public final Object apply(Object obj) throws IOException {
        // functionId picks the call: 0 sends a survey answer for the selected EHR id, 1 changes a
        // temporary password, and any other value saves a download response to a file.
        switch (this.functionId) {
            case 0:
                // receiver and capturedArgument must have the types cast for the chosen id, or a
                // ClassCastException is thrown.
                ChatSurveyPresenter chatSurveyPresenter = (ChatSurveyPresenter) this.receiver;
                SurveyRequest2 surveyRequest2 = (SurveyRequest2) this.capturedArgument;
                EhrId selectedEhrId = (EhrId) obj;
                // A null receiver, captured value or input fails here, before any call is made.
                NullChecks.checkNotNullParameter("this$0", chatSurveyPresenter);
                NullChecks.checkNotNullParameter("$answerModel", surveyRequest2);
                NullChecks.checkParameterIsNotNull("selectedEhrId", selectedEhrId);
                return chatSurveyPresenter.surveyRepository.sendAnswer(surveyRequest2, selectedEhrId.getValue());
            case 1:
                TempPasswordChangeRepository tempPasswordChangeRepository = (TempPasswordChangeRepository) this.receiver;
                String str = (String) this.capturedArgument;
                PasswordChangeRequest passwordChangeRequest = (PasswordChangeRequest) obj;
                NullChecks.checkNotNullParameter("this$0", tempPasswordChangeRepository);
                NullChecks.checkNotNullParameter("$accessToken", str);
                NullChecks.checkNotNullParameter("requestBody", passwordChangeRequest);
                // The token is prefixed with "Bearer ", e.g. abc becomes "Bearer abc".
                return tempPasswordChangeRepository.apiService.changeTempPassword("Bearer " + str, passwordChangeRequest);
            default:
                DownloadGateway downloadGateway = (DownloadGateway) this.receiver;
                FileDownloadInfo fileDownloadInfo = (FileDownloadInfo) this.capturedArgument;
                retrofit2.Response response = (retrofit2.Response) obj;
                NullChecks.checkNotNullParameter("this$0", downloadGateway);
                NullChecks.checkNotNullParameter("$downloadInfo", fileDownloadInfo);
                NullChecks.checkNotNullParameter("response", response);
                return downloadGateway.saveFile(fileDownloadInfo, response);
        }
    }
}
