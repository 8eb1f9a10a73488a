package unnamed

import io.reactivex.functions.Consumer

/**
 * The last operations' receipts were sent: the screen shows the success dialog for [email] and the
 * sent [receipts] (ReceiptState.Rescheduled).
 */
class SendReceiptsSuccessAction(
    val viewModel: PaymentsLastOperationsViewModel,
    val email: String,
    val receipts: List<Long>
) : Consumer<Any?> {
    override fun accept(result: Any?) =
        viewModel.mutableReceiptState.setValue(ReceiptState.Rescheduled(email, receipts))
}
