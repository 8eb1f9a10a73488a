/*
 * Gson-mapped referral response. Its optional data holds referral groups parsed as
 * DashboardResponse items, the count of done referrals, and two flags for more referrals, with or
 * without bonus.
 */
package unnamed

import com.google.gson.annotations.SerializedName

class ReferralsResponse : ApiResponse2() {
    @SerializedName("data")
    val data: ReferralsData? = null

    data class ReferralsData(
        @SerializedName("referralGroups")
        val referralGroups: List<DashboardResponse>,
        @SerializedName("doneReferralsCount")
        val doneReferralsCount: Int,
        @SerializedName("hasMoreReferrals")
        val hasMoreReferrals: Boolean,
        @SerializedName("hasMoreReferralsWithBonus")
        val hasMoreReferralsWithBonus: Boolean,
    )
}
