/*
 * Gson request body for password recovery; only login is required, and ehrId, birthday, smsCode
 * and newPassword stay null unless given, with birthday written through EhrBirthDateTypeAdapter.
 */
package unnamed

import com.google.gson.annotations.JsonAdapter
import com.google.gson.annotations.SerializedName

import java.util.Date
import ru.syrivel.lk.data.common.ehrs.typeadapters.EhrBirthDateTypeAdapter

class PasswordRecoveryRequest(
    @SerializedName("login") private val login: String,
    @SerializedName("ehrId") private val ehrId: Long? = null,
    @SerializedName("birthday") @JsonAdapter(EhrBirthDateTypeAdapter::class)
    private val birthday: Date? = null,
    @SerializedName("smsCode") private val smsCode: Int? = null,
    @SerializedName("newPassword") private val newPassword: String? = null
) {

    /**
     * Serialized with every request as a fixed value alongside the constructor fields.
     */
    @SerializedName("audience")
    private val audience = "MOBILE_LK"

}
