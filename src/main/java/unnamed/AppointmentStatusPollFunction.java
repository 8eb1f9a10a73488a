/*
 * Turns a Retrofit response into the next step of an RxJava chain: a successful response leads to
 * a status poll for the same appointment request through the service's data source, and any other
 * response is passed on as is.
 */
package unnamed;

public final class AppointmentStatusPollFunction implements io.reactivex.functions.Function {
    public final AppointmentConfirmationService service;
    public final AppointmentRequest3 request;

    public AppointmentStatusPollFunction(AppointmentConfirmationService appointmentConfirmationService, AppointmentRequest3 appointmentRequest3) {
        this.service = appointmentConfirmationService;
        this.request = appointmentRequest3;
    }

    @Override
    public final Object apply(Object obj) {
        retrofit2.Response apiResponse = (retrofit2.Response) obj;
        AppointmentConfirmationService appointmentConfirmationService = this.service;
        NullChecks.checkNotNullParameter("this$0", appointmentConfirmationService);
        AppointmentRequest3 appointmentRequest3 = this.request;
        NullChecks.checkNotNullParameter("$request", appointmentRequest3);
        NullChecks.checkNotNullParameter("response", apiResponse);
        // On success, the status of the same request id is polled. Otherwise the raw response is
        // returned unchanged in a Single.
        return apiResponse.isSuccessful() ? appointmentConfirmationService.getDataSource().poll(
                new AppointmentStatusRequest(appointmentConfirmationService,
                        appointmentRequest3.getRequestId(), null)) : io.reactivex.Single.just(apiResponse);
    }
}
