package unnamed

import java.math.BigDecimal

/**
 * The payments repository's paymentsServicesToInvoiceResponseMapper: the invoice made from the
 * chosen services, as its id (the payments list then opens that invoice's detail).
 */
class PaymentsServicesToInvoiceResponseMapper(errorBodyConverter: ErrorBodyConverter) :
    AbstractResponseHandler<ConvertedInvoice, BigDecimal>(errorBodyConverter) {

    /** An answer without the invoice fails the conversion (NullPointerException). */
    override fun mapResponse(response: ConvertedInvoice): BigDecimal = BigDecimal.valueOf(response.data!!.id)
}
