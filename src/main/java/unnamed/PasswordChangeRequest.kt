/*
 * Request body for a password change, carrying newPassword and a constant audience field.
 */
package unnamed


class PasswordChangeRequest(
        @JsonKey("newPassword") private val newPassword: String
) {

    @JsonKey(value = "audience")
    private val audience = "MOBILE_LK"
}
