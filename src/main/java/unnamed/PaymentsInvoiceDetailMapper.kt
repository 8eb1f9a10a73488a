/*
 * Turns an optional invoice detail into a result wrapper, failing when no value is present.
 */
package unnamed

object PaymentsInvoiceDetailMapper : MapFunction<Optional<*>, ResultWrapper<PaymentsInvoiceDetailResultModel>> {

    override fun apply(optional: Optional<*>): ResultWrapper<PaymentsInvoiceDetailResultModel> =
        if (!optional.hasValue()) FragmentUtils.failure("Optional value is null")
        else ResultWrapper.success(optional.value as PaymentsInvoiceDetailResultModel)
}
