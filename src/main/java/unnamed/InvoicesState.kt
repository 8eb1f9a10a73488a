/*
 * Two load outcomes: Loaded carries a possibly null invoice list, and Empty carries nothing.
 */
package unnamed

import ru.syrivel.lk.domain.payments.model.invoice.PaymentsInvoicesListModel

sealed class InvoicesState {
    class Loaded(val invoices: PaymentsInvoicesListModel?) : InvoicesState()
    class Empty : InvoicesState()
}
