/*
 * Turns a NullableValue into a Single. A present value is cast to FaqSendingResult and emitted. An
 * absent one gives a failed Single with "Optional value is null".
 */
package unnamed

object FaqSendingResultMapper : MapFunction {

    override fun apply(o: Any): Any {
        val optional = o as NullableValue<*>
        return if (optional.hasValue()) {
            RxSingle.just(
                (optional.value ?: throw NullPointerException("null cannot be cast to non-null type ru.syrivel.lk.domain.faq.model.FaqSendingResult")) as FaqSendingResult
            )
        } else {
            RxSingleErrors.failure(
                "Optional value is null"
            )
        }
    }
}
