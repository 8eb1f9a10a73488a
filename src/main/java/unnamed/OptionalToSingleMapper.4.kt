/*
 * Turns an OptionalValue into a ResultSource: a present value is cast to EhrResult, and an absent
 * one becomes an error result.
 */
package unnamed

object OptionalToSingleMapper : ValueMapper<OptionalValue<*>, ResultSource<EhrResult>> {

    override fun apply(optional: OptionalValue<*>): ResultSource<EhrResult> {
        return if (optional.isPresent) {
            ResultSource.of(optional.value as EhrResult)
        } else {
            ResultErrors.ofMessage("Optional value is null")
        }
    }
}
