/*
 * Dashboard payload mapped from JSON keys; every field is nullable and defaults to null.
 */
package unnamed


class DashboardResponse {
    @JsonKey("status")
    val status: String? = null

    @JsonKey("referrals")
    val referrals: List<ReferralResponse>? = null

    @JsonKey("toolbar")
    val toolbar: AchievementProgress? = null

    @JsonKey("doctor")
    val doctor: DoctorInfo? = null
}
