/*
 * Holds a registration token with before and success message texts.
 */
package unnamed

class RegistrationResult(
    val registration: RegistrationText,
    val token: String
) {
    data class RegistrationText(
        val messageBefore: String,
        val messageSuccess: String
    )
}
