/*
 * State of the referrals section: either Empty, or loaded DashboardReferrals.
 */
package unnamed

sealed class ReferralsState {
    object Empty : ReferralsState()
    class Referrals(val referrals: DashboardReferrals) : ReferralsState()
}
