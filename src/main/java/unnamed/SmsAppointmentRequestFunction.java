package unnamed;

import io.reactivex.internal.operators.single.SingleFlatMap;
import org.json.JSONException;

/**
 * Kind 3 of ActionHandler2.apply, moved here because AppointmentConfirmationService stays out of the build (it waits on the merged DispatchingFunction).
 */
public final class SmsAppointmentRequestFunction implements io.reactivex.functions.Function {
    public final Object target;

    public SmsAppointmentRequestFunction(Object target) {
        this.target = target;
    }

    @Override
    public Object apply(Object p0) throws JSONException {
                AppointmentConfirmationService this_run = (AppointmentConfirmationService) this.target;
                AppointmentRequest body = (AppointmentRequest) p0;
                NullChecks.checkNotNullParameter("this$0",this_run);
                NullChecks.checkNotNullParameter("body",body);
                io.reactivex.Single request = this_run.getApiService().tryMakeSmsAppointment(body);
                // The request result is first mapped with the service mapper, then unwrapped, then
                // passed to the confirmation step together with the original body; each stage
                // consumes the previous stage's output.
                ResultCallAdapter mapping = this_run.getMapper();
                io.reactivex.internal.operators.single.SingleMap mapped = new io.reactivex.internal.operators.single.SingleMap<>(request,
                        mapping);
                OptionalAppointmentsMapper unwrapper = OptionalAppointmentsMapper.APPOINTMENTS_MAPPER;
                SingleFlatMap unwrapped = new SingleFlatMap<>(mapped, unwrapper);
                ConfirmationFunction confirmation = new ConfirmationFunction(1, this_run, body);
                return new SingleFlatMap<>(unwrapped, confirmation);
    }
}
