/*
 * One mapping function whose behaviour is picked by the case id given at construction. The target
 * object is cast to the type that case expects, so a mismatched pair fails with ClassCastException
 * when apply runs.
 */
package unnamed;

import io.reactivex.internal.operators.single.SingleFlatMap;

import ru.syrivel.lk.data.common.sharing.DownloadGateway;
import ru.syrivel.lk.data.payments.gateways.PaymentsGatewayImpl;

/**
 * Applies one of several mappings to the item, chosen by {@code caseId}. Case 3 and the old default
 * stand in LoyaltyProgramResponseFunction and TelemedLoginFunction; cases 0 and 6 (missing
 * EhrCellState, ToggleFilter) are left out; case 5 is now the default.
 */
public final class DispatchingFunction3 implements ApplyFunction {
    public final int caseId;
    public final Object target;

    public DispatchingFunction3(int i, Object obj) {
        this.caseId = i;
        this.target = obj;
    }

    @Override
    public final Object apply(Object item) {
        switch (this.caseId) {
            case 1:
                AppointmentsRepository3 this$0 = (AppointmentsRepository3) this.target;
                AppointmentModel appointment = (AppointmentModel) item;
                ParameterChecks.requireNonNull("this$0", this$0);
                ParameterChecks.requireNonNull("appointment", appointment);
                // The appointment id is passed in its string form, so id 42 becomes "42".
                return this$0.buildRequest(String.valueOf(appointment.getId()), appointment.getDateTime(), appointment.getType());
            case 2:
                return ((TelemedInstructionsConverter) this.target).adaptResponse((retrofit2.Response) item);
            case 4:
                PaymentsRepository this$02 = (PaymentsRepository) this.target;
                FeatureToggles toggles = (FeatureToggles) item;
                ParameterChecks.requireNonNull("this$0", this$02);
                ParameterChecks.requireNonNull("toggles", toggles);
                // Case 4 returns a Single that waits for the invoice source's result and then maps
                // it through a PaymentsGatewayImpl built from the repository and the toggles.
                io.reactivex.Single summary = this$02.invoicesSource.getDoctor();
                PaymentsGatewayImpl mapper = new PaymentsGatewayImpl(this$02, toggles);
                return new SingleFlatMap<>(summary, mapper);
            // Every case id other than 1, 2 and 4 lands here and treats the target as a response
            // handler.
            default:
                return ((AbstractResponseHandler) this.target).adaptResponse((retrofit2.Response) item);
        }
    }
}
