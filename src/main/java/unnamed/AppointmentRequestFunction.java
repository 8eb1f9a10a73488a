package unnamed;

/**
 * Case 1 of DispatchingFunction3.apply, moved here because AppointmentsRepository3 stays out of the build
 * (it waits on ReferralFunction and the classes that one names).
 */
public final class AppointmentRequestFunction implements ApplyFunction {
    public final Object target;

    public AppointmentRequestFunction(Object obj) {
        this.target = obj;
    }

    @Override
    public final Object apply(Object item) {
                AppointmentsRepository3 this$0 = (AppointmentsRepository3) this.target;
                AppointmentModel appointment = (AppointmentModel) item;
                ParameterChecks.requireNonNull("this$0", this$0);
                ParameterChecks.requireNonNull("appointment", appointment);
                // The numeric id is passed as its decimal string.
                return this$0.buildRequest(String.valueOf(appointment.getId()), appointment.getDateTime(), appointment.getType());
    }
}
