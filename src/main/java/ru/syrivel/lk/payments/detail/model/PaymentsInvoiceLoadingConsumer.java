/*
 * When a payments load is subscribed, the view model's payments list data becomes a list holding
 * the LoadingCell2 instance. PaymentsListDataConsumer later sets loaded cells in the same list
 * data, and InvoicePaymentsErrorConsumer sets a zero-data cell there.
 */
package ru.syrivel.lk.payments.detail.model;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import java.util.List;
import unnamed.AppointmentHelpers;
import unnamed.LoadingCell2;
import unnamed.NullChecks;

/** Shows a loading cell in a PaymentsInvoiceDetailViewModel on subscribe (moved out of DispatchingConsumer, case 4). */
public final class PaymentsInvoiceLoadingConsumer implements Consumer {

    /**
     * It must be a PaymentsInvoiceDetailViewModel, because accept casts it to one.
     */
    public final Object captured;

    public PaymentsInvoiceLoadingConsumer(Object obj) {
        this.captured = obj;
    }

    @Override
    public final void accept(Object obj) {
                PaymentsInvoiceDetailViewModel paymentsInvoiceDetailViewModel = (PaymentsInvoiceDetailViewModel) this.captured;
                Disposable disposable = (Disposable) obj;
                NullChecks.checkNotNullParameter("this$0", paymentsInvoiceDetailViewModel);
                // LoadingCell2 is a singleton, so each subscription shows the same cell object.
                List loadingItems = AppointmentHelpers.toList(LoadingCell2.INSTANCE);
                paymentsInvoiceDetailViewModel.getPaymentsListData().setValue(loadingItems);
                return;
    }
}
