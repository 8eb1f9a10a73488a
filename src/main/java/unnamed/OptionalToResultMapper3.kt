/*
 * Turns an Optional payment reference into a Result3: success with the value when present,
 * otherwise an error result with a fixed message.
 */
package unnamed

object OptionalToResultMapper3 :
    MapFunction<Optional<PaymentReferenceResultModel?>, Result3<PaymentReferenceResultModel>> {
    override fun apply(optional: Optional<PaymentReferenceResultModel?>): Result3<PaymentReferenceResultModel> {
        return if (!optional.isPresent()) {
            errorResult("Optional value is null")
        } else {
            Result3.success(optional.value as PaymentReferenceResultModel)
        }
    }
}
