/*
 * An RxJava mapping function whose behavior is chosen by the constructor argument. With kind 0 it
 * turns an appointments state into its appointment list, and with any other kind it returns the
 * bank cards of an EHR model.
 */
package unnamed;

import kotlin.collections.EmptyList;

import ru.syrivel.lk.domain.common.ehrs.model.EhrModel;

public final class BankCardsMapper implements io.reactivex.functions.Function {
    /**
     * Picks the branch in apply. 0 selects the appointments mapping, and every other value selects
     * the EHR mapping, so the input type must match the kind given here.
     */
    public final int kind;

    public BankCardsMapper(int fromViewModel) {
        kind = fromViewModel;
    }

    @Override
    public final Object apply(Object it) {
        switch (kind) {
            case 0: {
                AppointmentsState state = (AppointmentsState)it;
                NullChecks.checkNotNullParameter("it", state);
                // Any state other than Success maps to the empty list instead of failing.
                return state instanceof AppointmentsState.Success ? ((AppointmentsState.Success)state).getAppointments() : EmptyList.INSTANCE;
            }
            default: {
                EhrModel ehr = (EhrModel)it;
                NullChecks.checkNotNullParameter("ehr", ehr);
                return ehr.getBankCards();
            }
        }
    }
}
