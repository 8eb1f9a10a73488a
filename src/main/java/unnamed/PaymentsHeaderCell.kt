package unnamed

/**
 * The title over the payments of the list.
 */
class PaymentsHeaderCell : PaymentsTitleCell()
