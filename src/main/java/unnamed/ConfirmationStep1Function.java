package unnamed;

/**
 * Case 1 of MappingFunction.apply, moved here because AppointmentConfirmationService stays out of the
 * build (it waits on DispatchingFunction and other excluded mappers).
 */
public final class ConfirmationStep1Function implements io.reactivex.functions.Function {
    public final Object captured;

    public ConfirmationStep1Function(Object obj) {
        this.captured = obj;
    }

    @Override
    public final Object apply(Object obj) {
                AppointmentConfirmationService confirmationService = (AppointmentConfirmationService) this.captured;
                AppointmentRequest2 body = (AppointmentRequest2) obj;
                NullChecks.checkNotNullParameter("this$0", confirmationService);
                NullChecks.checkNotNullParameter("body", body);
                return confirmationService.getApiService().confirmationAppointmentStep1(body);
    }
}
