package unnamed

/**
 * The payment answer's result under the name PaymentReferenceMapper gives it: the action the payment screen takes next
 * (PaymentMapper makes it; SberPayInvoiceViewModel's handleScreenAction reads it as a ScreenAction).
 */
typealias PaymentReferenceResultModel = ScreenAction
