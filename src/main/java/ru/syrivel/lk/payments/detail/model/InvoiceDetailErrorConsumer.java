/*
 * Handles a failed invoice detail load for a PaymentsInvoiceDetailViewModel. The error is logged
 * through Timber, and the view model's invoice detail state is set to an Error state.
 */
package ru.syrivel.lk.payments.detail.model;

import io.reactivex.functions.Consumer;
import timber.log.Timber;
import unnamed.InvoiceDetailState;

/**
 * Case 12 of DispatchingConsumer3.accept, moved here because PaymentsInvoiceDetailViewModel stays out of the build (another StateHolder version).
 */
public final class InvoiceDetailErrorConsumer implements Consumer {
    /**
     * It must be a PaymentsInvoiceDetailViewModel, because accept casts it to one.
     */
    public final Object receiver;

    public InvoiceDetailErrorConsumer(Object receiver) {
        this.receiver = receiver;
    }

    @Override
    public final void accept(Object obj) {
                PaymentsInvoiceDetailViewModel invoiceViewModel = (PaymentsInvoiceDetailViewModel) this.receiver;
                Throwable invoiceError = (Throwable) obj;
                Timber.e(invoiceError);
                // The Error is built with a null argument and replaces whatever invoice detail
                // state was shown before.
                invoiceViewModel.getInvoiceDetailState().setValue(new InvoiceDetailState.Error(null));
                return;
    }
}
