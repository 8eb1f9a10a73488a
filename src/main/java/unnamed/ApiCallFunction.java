package unnamed;

import java.io.IOException;

import ru.syrivel.lk.data.common.sharing.DownloadGateway;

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
        // Id 0 (another version's ChatSurveyPresenter) is left out.
        switch (this.functionId) {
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
