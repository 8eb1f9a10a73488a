package ru.syrivel.lk.payments.list.model;

import io.reactivex.functions.Consumer;
import unnamed.LoadResult6;
import unnamed.ViewState6;

/** Turns a payments load result into the refresh state of a PaymentsListViewModel (moved out of ActionConsumer, case 9). */
public final class PaymentsRefreshConsumer implements Consumer {

    public final Object captured;

    public PaymentsRefreshConsumer(Object obj) {
        this.captured = obj;
    }

    @Override
    public final void accept(Object obj) {
        PaymentsListViewModel paymentsListViewModel = (PaymentsListViewModel) this.captured;
        LoadResult6 loadResult = (LoadResult6) obj;
        // Failure carries its message into the refresh state and Success carries its
        // value. Any other result leaves refreshSubject unchanged.
        if (loadResult instanceof LoadResult6.Failure) {
            paymentsListViewModel.getRefreshSubject().setValue(new ViewState6.Failure(((LoadResult6.Failure) loadResult).getMessage()));
            return;
        } else {
            if (loadResult instanceof LoadResult6.Success) {
                paymentsListViewModel.getRefreshSubject().setValue(new ViewState6.Timed(((LoadResult6.Success) loadResult).getValue()));
                return;
            }
            return;
        }
    }
}
