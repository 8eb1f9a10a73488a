package unnamed

import io.reactivex.Single

object OptionalToSingleMapper : io.reactivex.functions.Function<Optional<*>, Single<SurveySentResult>> {
	override fun apply(t: Optional<*>): Single<SurveySentResult> {
		// An empty Optional becomes a failed Single instead of a null value.
		return if (t.hasValue()) {
			Single.success(t.value as SurveySentResult)
		} else {
			FragmentUtils.failure("Optional value is null")
		}
	}
}
