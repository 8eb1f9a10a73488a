/*
 * Holds a PaymentOrderApi, exposed as value, and has no methods of its own.
 */
package unnamed

class GetSberPayInvoiceUseCase constructor(
    val value: PaymentOrderApi
)
