/*
 * One RxJava Function type serves five mappings: caseIndex, fixed at construction, picks the
 * branch, and captured holds the object that branch casts and calls, so the two must agree or
 * apply fails with a ClassCastException.
 */
package unnamed;

import ru.syrivel.lk.data.auth.login.gateways.LoginGatewayImpl;

public final class MappingFunction implements io.reactivex.functions.Function {
    public final int caseIndex;
    public final Object captured;

    public MappingFunction(int i, Object obj) {
        this.caseIndex = i;
        this.captured = obj;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.caseIndex) {
            case 0:
                return ((DownloadCompleteObserver) this.captured).toUiState((DownloadState) obj);
            case 1:
                AppointmentConfirmationService confirmationService = (AppointmentConfirmationService) this.captured;
                AppointmentRequest2 body = (AppointmentRequest2) obj;
                // Both the service and the request body are null-checked before the API call is
                // made with the body.
                NullChecks.checkNotNullParameter("this$0", confirmationService);
                NullChecks.checkNotNullParameter("body", body);
                return confirmationService.getApiService().confirmationAppointmentStep1(body);
            case 2:
                LoginGatewayImpl loginGateway = (LoginGatewayImpl) this.captured;
                AuthTokens2 it = (AuthTokens2) obj;
                // getClass throws a NullPointerException when the gateway is null; the tokens are
                // then copied field by field into a new AuthTokens.
                loginGateway.getClass();
                return new AuthTokens(it.getAccessToken(), it.getRefreshToken());
            case 3:
                return ((AbstractResponseHandler) this.captured).adaptResponse((retrofit2.Response) obj);
            // Any caseIndex other than 0 to 3 reaches this branch.
            default:
                return ((SberPayInvoiceViewModel) this.captured).handleScreenAction((ScreenAction) obj);
        }
    }
}
