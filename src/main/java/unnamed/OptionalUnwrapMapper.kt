/*
 * Rx function turning a NullableValue of a med card result into a Single that emits the value, or
 * errors when no value is present.
 */
package unnamed

import io.reactivex.Single
import io.reactivex.functions.Function

object OptionalUnwrapMapper : Function<NullableValue<AddMedCardSendingResultModel?>, Single<AddMedCardSendingResultModel>> {
	override fun apply(optional: NullableValue<AddMedCardSendingResultModel?>): Single<AddMedCardSendingResultModel> =
		if (optional.hasValue()) {
			Single.just(optional.value as AddMedCardSendingResultModel)
		} else {
			errorSingle("Optional value is null")
		}
}
