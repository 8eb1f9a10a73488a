package unnamed

object OptionalUnwrapMapper : Function<NullableValue<AddMedCardSendingResultModel?>, Single<AddMedCardSendingResultModel>> {
	/**
	 * An empty value becomes an error Single, so null is never emitted.
	 */
	override fun apply(optional: NullableValue<AddMedCardSendingResultModel?>): Single<AddMedCardSendingResultModel> =
		if (optional.hasValue()) {
			Single.just(optional.value as AddMedCardSendingResultModel)
		} else {
			errorSingle("Optional value is null")
		}
}
