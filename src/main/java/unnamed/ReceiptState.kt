package unnamed

/**
 * States of the receipt selection and sending on the last operations screen. Selected carries the
 * error message of a failed send (null for the generic text), Rescheduled the sent receipts.
 */
sealed class ReceiptState {
    object Pending : ReceiptState()
    object Loading : ReceiptState()
    object Failed : ReceiptState()
    object Cancelled : ReceiptState()
    class Selected(val message: String?) : ReceiptState()
    class Rescheduled(val detail: String, val receipts: List<Long>) : ReceiptState()
}
