/*
 * Turns a deep-link action into a state posted to the invoice detail model. A Skip action posts a
 * Selected state that carries the stored email and receipts. An Open action posts an Error state
 * that carries the action's url.
 */
package unnamed;

import java.util.List;

import ru.syrivel.lk.payments.detail.model.PaymentsInvoiceDetailViewModel;

public final class InvoiceReceiptsConsumer implements ResultConsumer {
    public final PaymentsInvoiceDetailViewModel model;
    public final String email;
    public final List receipts;

    public  InvoiceReceiptsConsumer(final PaymentsInvoiceDetailViewModel model, final String email, final List list) {
        this.model = model;
        this.email = email;
        this.receipts = list;
    }

    @Override
    public final void accept(final Object o) {
        // A null argument passes the cast and matches neither branch, so nothing is posted. Action
        // types other than Skip and Open also post nothing.
        final DeepLinkAction deepLinkAction = (DeepLinkAction) o;
        NullChecks.checkNotNullParameter("this$0", this.model);
        NullChecks.checkNotNullParameter("$email", this.email);
        NullChecks.checkNotNullParameter("$receipts", this.receipts);
        if (deepLinkAction instanceof DeepLinkAction.Skip) {
            this.model.invoiceDetailData.postResult(new AppointmentState.Selected(this.email, this.receipts));
        }
        else if (deepLinkAction instanceof DeepLinkAction.Open) {
            this.model.invoiceDetailData.postResult(new AppointmentState.Error(((DeepLinkAction.Open)deepLinkAction).url));
        }
    }
}
