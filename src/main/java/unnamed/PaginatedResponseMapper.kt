/*
 * Maps a ReferralsResponse to DashboardReferrals. It converts referral groups with the injected
 * ReferralGroupMapper and copies the done count and both has-more flags unchanged.
 */
package unnamed

class PaginatedResponseMapper(
    errorBodyConverter: ErrorBodyConverter?,
    private val converter: ReferralGroupMapper
) : AbstractResponseHandler<ReferralsResponse, DashboardReferrals>(errorBodyConverter) {
    override fun mapResponse(response: ReferralsResponse): DashboardReferrals {
        // When data is null, error() throws IllegalStateException with "Invalid response body", so
        // nothing is returned.
        val data = (response as ReferralsResponse).data ?: error("Invalid response body")
        val referralGroups = converter.toReferralGroups(data.referralGroups)
        val hasMoreReferrals = data.hasMoreReferrals
        val hasMoreReferralsWithBonus = data.hasMoreReferralsWithBonus
        return DashboardReferrals(
            doneReferralsCount = data.doneReferralsCount,
            groups = referralGroups,
            hasMoreReferrals = hasMoreReferrals,
            hasMoreReferralsWithBonus = hasMoreReferralsWithBonus,
        )
    }
}
