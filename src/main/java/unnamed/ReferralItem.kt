/*
 * Gson-mapped referral entry that reads ehrId, type and status from JSON keys of the same names;
 * all three fields are private.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import ru.syrivel.lk.domain.referrals.detail.model.ReferralStatus

class ReferralItem(
    @SerializedName("ehrId") private val ehrId: Long,
    @SerializedName("type") private val type: String,
    @SerializedName("status") private val status: ReferralStatus
)
