/*
 * Unwraps an optional invoice conversion result as a flatMap step; a single shared instance serves
 * every caller.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

class OptionalInvoiceConversionMapper : Function<Optional<PaymentsConvertServicesToInvoiceResultModel>, Single<PaymentsConvertServicesToInvoiceResultModel>> {

    override fun apply(
        optional: Optional<PaymentsConvertServicesToInvoiceResultModel>
    ): Single<PaymentsConvertServicesToInvoiceResultModel> {
        return when (optional.hasValue()) {
            // An absent value goes to SingleErrors.withMessage with this message instead of being
            // emitted, since Rx streams cannot carry null.
            false -> SingleErrors.withMessage("Optional value is null")
            else -> Single.just(optional.value as PaymentsConvertServicesToInvoiceResultModel)
        }
    }

    companion object {
        val instance = OptionalInvoiceConversionMapper()
    }
}
