/*
 * Holds the old and new password input, both defaulting to empty strings.
 */
package unnamed

data class PasswordChangeInputData(
    val oldPassword: String = "",
    val newPassword: String = ""
)
