package unnamed

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable with null defaults, so callers must handle each one missing.
 */
class DashboardResponse {
    @SerializedName("status")
    val status: String? = null

    @SerializedName("referrals")
    val referrals: List<ReferralResponse>? = null

    @SerializedName("toolbar")
    val toolbar: AchievementProgress? = null

    @SerializedName("doctor")
    val doctor: DoctorInfo? = null
}
