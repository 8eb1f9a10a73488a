package ru.syrivel.lk.payments.list.model;

import io.reactivex.functions.Consumer;
import unnamed.NullChecks;
import unnamed.ViewState6;

/** Sets the refresh state of a PaymentsListViewModel back to idle (moved out of SwitchedCallback, accept kind 9). */
public final class PaymentsRefreshIdleConsumer implements Consumer {

    public final Object target;

    public PaymentsRefreshIdleConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object object) {
                PaymentsListViewModel paymentsListViewModel = (PaymentsListViewModel) this.target;
                NullChecks.checkNotNullParameter("this$0", paymentsListViewModel);
                paymentsListViewModel.getRefreshSubject().post(ViewState6.Idle.INSTANCE);
                return;
    }
}
