package ru.syrivel.lk.payments.list.model;

import io.reactivex.functions.Consumer;
import unnamed.NullChecks;
import unnamed.ViewState6;

/** Puts a load error's description into the refresh state of a PaymentsListViewModel (moved out of ActionConsumer2, type 11). */
public final class PaymentsRefreshFailureConsumer implements Consumer {

    public final Object target;

    public PaymentsRefreshFailureConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        PaymentsListViewModel paymentsModel = (PaymentsListViewModel)this.target;
        Throwable paymentsError = (Throwable)value;
        NullChecks.checkNotNullParameter("this$0", paymentsModel);
        NullChecks.checkParameterIsNotNull("it", paymentsError);
        String paymentsMessage = paymentsModel.getErrorMessageFactory().describe(paymentsError);
        ViewState6.Failure failure = new ViewState6.Failure(paymentsMessage);
        paymentsModel.getRefreshSubject().onNext(failure);
        return;
    }
}
