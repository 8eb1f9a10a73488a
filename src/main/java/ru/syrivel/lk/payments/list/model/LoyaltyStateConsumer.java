package ru.syrivel.lk.payments.list.model;

import io.reactivex.functions.Consumer;
import unnamed.NullChecks;
import unnamed.PagedPresenter;
import unnamed.RollBackPresenter2;
import unnamed.SummaryItemKind;

/** Publishes a loyalty program load state of a PaymentsListViewModel and refreshes the payments when it is Primary (moved out of SwitchedCallback2, case 3). */
public final class LoyaltyStateConsumer implements Consumer {

    public final Object payload;

    public LoyaltyStateConsumer(Object payload) {
        this.payload = payload;
    }

    @Override
    public void accept(Object input) {
        PaymentsListViewModel model = (PaymentsListViewModel) this.payload;
        SummaryItemKind state = (SummaryItemKind) input;
        model.getLoyaltyProgramSubject().setValue(state);
        // The state is published before the reload, so observers see it before the
        // loader restarts. The lost "Completed" state is taken as Primary, the value a
        // finished load sets (PagedPresenter, RollBackPresenter2).
        if (NullChecks.areEqual(state, SummaryItemKind.Primary.INSTANCE)) {
            model.getPaymentsInteractor().refresh();
        }
        return;
    }
}
