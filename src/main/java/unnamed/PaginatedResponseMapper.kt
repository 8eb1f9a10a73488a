package unnamed

class PaginatedResponseMapper(
    errorBodyConverter: ErrorBodyConverter?,
    private val converter: ReferralGroupMapper
) : AbstractResponseHandler(errorBodyConverter) {
    override fun checkResponse(response: ApiResponse2): Any? {
        // Any other response type throws ClassCastException; a null data field throws
        // IllegalStateException.
        val data = (response as ReferralsResponse).data ?: error("Invalid response body")
        val referralGroups = converter.toReferralGroups(data.referralGroups)
        val hasMoreReferrals = data.hasMoreReferrals
        val hasMoreReferralsWithBonus = data.hasMoreReferralsWithBonus
        // Only referral groups are converted; counts and more-flags pass through unchanged.
        return DashboardReferrals(
            doneReferralsCount = data.doneReferralsCount,
            referrals = referralGroups,
            hasMoreReferrals = hasMoreReferrals,
            hasMoreReferralsWithBonus = hasMoreReferralsWithBonus,
        )
    }
}
