package unnamed

/**
 * Response of an invoice payment; only the common code and message are read.
 */
class PayInvoiceResponse : ApiResponse2()
