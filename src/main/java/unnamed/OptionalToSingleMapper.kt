package unnamed

/**
 * Turns an Optional into a Single: it succeeds with its cast value, otherwise fails.
 */
object OptionalToSingleMapper : Function2<Optional<*>, Single<SurveySentResult>> {
	override fun apply(t: Optional<*>): Single<SurveySentResult> {
		return if (t.hasValue()) {
			Single.success(t.value as SurveySentResult)
		} else {
			ResultFactory.failure("Optional value is null")
		}
	}
}
