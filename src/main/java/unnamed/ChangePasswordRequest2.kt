package unnamed

import com.google.gson.annotations.SerializedName

class ChangePasswordRequest2(
        smsCode: Int,
        oldPassword: String, newPassword: String
){
    @SerializedName("oldPassword") private val oldPassword = oldPassword
    @SerializedName("newPassword") private val newPassword = newPassword
    @SerializedName("smsCode") private val smsCode = smsCode
    /**
     * The audience is the same for every instance; no constructor parameter sets it.
     */
    @SerializedName("audience") private val audience = "MOBILE_LK"
}
