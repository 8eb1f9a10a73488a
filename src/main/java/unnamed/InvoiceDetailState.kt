/*
 * Invoice detail screen states; Error's message may be null, and EmailChanged carries the new
 * email.
 */
package unnamed

sealed class InvoiceDetailState {
    object Loading : InvoiceDetailState()
    object Idle : InvoiceDetailState()
    class Error(val message: String?) : InvoiceDetailState()
    object Empty : InvoiceDetailState()
    object Content : InvoiceDetailState()
    class EmailChanged(val newEmail: String) : InvoiceDetailState()
}
