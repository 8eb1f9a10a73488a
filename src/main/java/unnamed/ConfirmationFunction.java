package unnamed;

import io.reactivex.Single;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleMap;

/**
 * The last step of the SMS booking (ActionHandler2 case 3). With the session token the booking call
 * returned, it polls the status of the queued request and maps it with the SMS booking's converter
 * (SwitchFunction case 3, AppointmentBookingConverter), whose results the SMS dialog reads; a failed
 * session becomes that converter's result of its error body.
 */
public final class ConfirmationFunction implements io.reactivex.functions.Function {
    public final AppointmentConfirmationService service;
    public final AppointmentRequest body;

    public ConfirmationFunction(int kind, AppointmentConfirmationService service, AppointmentRequest body) {
        this.service = service;
        this.body = body;
    }

    @Override
    public final Object apply(Object obj) {
        AuthResult result = (AuthResult) obj;
        NullChecks.checkNotNullParameter("result", result);
        if (result instanceof AuthResult.Success) {
            Single polled = service.getDataSource().poll(new AppointmentStatusRequest(service,
                    body.getRequestId(), ((AuthResult.Success) result).getToken()));
            return new SingleFlatMap(new SingleMap(polled, new SwitchFunction(3, service.getDispatcher())),
                    OptionalAppointmentsMapper.APPOINTMENTS_MAPPER);
        }
        return Single.just(service.getDispatcher()
                .handleErrorBody(((AuthResult.Failure) result).getErrorResponse()));
    }
}
