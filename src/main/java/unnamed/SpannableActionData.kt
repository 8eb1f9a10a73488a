/*
 * A data class pairing text with a callback and a nullable Int; its equality includes the lambda
 * itself.
 */
package unnamed

data class SpannableActionData(
    val text: String,
    val action: () -> Unit,
    val pattern: Int?
)
