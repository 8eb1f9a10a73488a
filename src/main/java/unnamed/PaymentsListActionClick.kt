package unnamed

/**
 * The click events of the payments list's icon action buttons (IconActionButtonCell).
 */
sealed class PaymentsListActionClick : ErrorBodyConverter2() {

    /** Opens the tax form. */
    object FillTaxesForm : PaymentsListActionClick()

    /** Opens the last operations, to obtain receipts. */
    object LastOperations : PaymentsListActionClick()
}
