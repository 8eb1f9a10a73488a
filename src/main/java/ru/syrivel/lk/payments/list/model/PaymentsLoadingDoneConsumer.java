package ru.syrivel.lk.payments.list.model;

import io.reactivex.functions.BiConsumer;
import unnamed.NullChecks;

/** Tells a PaymentsListViewModel's loading listener that a load ended (moved out of DispatchConsumer, its BiConsumer role). */
public final class PaymentsLoadingDoneConsumer implements BiConsumer {

    public final Object context0;

    public PaymentsLoadingDoneConsumer(Object context0) {
        this.context0 = context0;
    }

    /**
     * The loading listener is notified whether a result or an error arrived; both arguments are only
     * cast.
     */
    @Override
    public void accept(Object context1, Object t1) {
        PaymentsListViewModel viewModel = (PaymentsListViewModel) context0;
        PaymentsListViewModel.LoadedResults s = (PaymentsListViewModel.LoadedResults) context1;
        Throwable e = (Throwable) t1;
        NullChecks.checkNotNullParameter("this$0", viewModel);
        viewModel.getLoadingState().onAction();
    }
}
