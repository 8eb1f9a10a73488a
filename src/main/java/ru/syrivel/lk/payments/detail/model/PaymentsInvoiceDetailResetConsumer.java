/*
 * When an invoice detail load is subscribed, the view model's invoice detail state is set to the
 * shared Empty instance. This clears any earlier result or Error before the new load reports.
 */
package ru.syrivel.lk.payments.detail.model;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import unnamed.InvoiceDetailState;
import unnamed.NullChecks;

/** Resets the invoice detail state of a PaymentsInvoiceDetailViewModel to Empty on subscribe (moved out of ActionConsumer2, type 10). */
public final class PaymentsInvoiceDetailResetConsumer implements Consumer {

    /**
     * It must be a PaymentsInvoiceDetailViewModel, because accept casts it to one.
     */
    public final Object target;

    public PaymentsInvoiceDetailResetConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        PaymentsInvoiceDetailViewModel invoiceModel = (PaymentsInvoiceDetailViewModel)this.target;
        // The Disposable is only cast; the subscription itself is neither kept nor disposed.
        Disposable invoiceDisposable = (Disposable)value;
        NullChecks.checkNotNullParameter("this$0", invoiceModel);
        InvoiceDetailState.Empty empty = InvoiceDetailState.Empty.INSTANCE;
        invoiceModel.getInvoiceDetailState().setValue(empty);
        return;
    }
}
