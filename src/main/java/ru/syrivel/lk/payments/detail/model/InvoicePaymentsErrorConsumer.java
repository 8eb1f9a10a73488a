/*
 * Turns a failed payments load into a zero-data cell. The cell comes from the view model's
 * zero-data factory, is wrapped in a list and set as the view model's payments list data.
 * PaymentsListDataConsumer fills the same list data with loaded cells.
 */
package ru.syrivel.lk.payments.detail.model;

import io.reactivex.functions.Consumer;
import java.util.List;
import unnamed.AppointmentHelpers;
import unnamed.NullChecks;

/**
 * Kind 5 of ActionHandler2.accept, moved here because PaymentsInvoiceDetailViewModel stays out of the build (another StateHolder version).
 */
public final class InvoicePaymentsErrorConsumer implements Consumer {
    /**
     * It must be a PaymentsInvoiceDetailViewModel, because accept casts it to one.
     */
    public final Object target;

    public InvoicePaymentsErrorConsumer(Object target) {
        this.target = target;
    }

    @Override
    public void accept(Object p0) {
                PaymentsInvoiceDetailViewModel this_run = (PaymentsInvoiceDetailViewModel) this.target;
                Throwable error= (Throwable) p0;
                // Both parameter checks run before any state is touched, so nothing is set if
                // either check fails.
                NullChecks.checkNotNullParameter("this$0",this_run);
                NullChecks.checkParameterIsNotNull("error",error);
                this_run.getPaymentsListData().setValue((List) AppointmentHelpers.toList(this_run.getZeroDataFactory().fromError(error)));
                return;
    }
}
