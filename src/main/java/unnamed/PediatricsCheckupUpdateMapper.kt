/*
 * Turns an Optional of Markers into a Result3: an empty Optional gives a failure, and a present
 * value gives a success.
 */
package unnamed

internal object PediatricsCheckupUpdateMapper : Function<Optional<Markers>, Result3<Markers>> {
    override fun apply(optional: Optional<Markers>): Result3<Markers> {
        return if (!optional.hasValue()) {
            ResultFactory.failure("Optional value is null")
        } else {
            Result3.success(optional.value as Markers)
        }
    }
}
