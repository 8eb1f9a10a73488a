/*
 * Password-change confirmation body holding SMS code, old and new passwords, serialized under
 * their JSON names, plus a constant audience.
 */
package unnamed


class ConfirmPasswordChangeRequest(
        smsCode: Int,
        oldPassword: String, newPassword: String
){
    @JsonName("oldPassword") private val oldPassword = oldPassword
    @JsonName("newPassword") private val newPassword = newPassword
    @JsonName("smsCode") private val smsCode = smsCode
    @JsonName("audience") private val audience = "MOBILE_LK"
}
