/*
 * Holds referral groups by doctor, a done count and two flags for further referrals, with a view
 * of only the groups whose status is ACTIVE.
 */
package unnamed

import ru.syrivel.lk.domain.referrals.list.model.ReferralGroupByDoctorModel

data class DashboardReferrals(
    val doneReferralsCount: Int,
    val groups: List<ReferralGroupByDoctorModel>,
    val hasMoreReferrals: Boolean,
    val hasMoreReferralsWithBonus: Boolean
) {
    /**
     * Computed once at construction from groups; as a body property it is left out of equals,
     * hashCode and toString.
     */
    val activeGroups = groups.filter { it.status == "ACTIVE" }

    // Hash and string form list groups before doneReferralsCount.
    override fun hashCode(): Int {
        var result = groups.hashCode()
        // Each step multiplies the running value by 31 and adds the next field, with booleans
        // counted as 1 or 0.
        result = result * 31 + doneReferralsCount
        result = result * 31 + (if (hasMoreReferrals) 1 else 0)
        result = result * 31 + (if (hasMoreReferralsWithBonus) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "DashboardReferrals(groups=$groups, doneReferralsCount=$doneReferralsCount, " +
            "hasMoreReferrals=$hasMoreReferrals, hasMoreReferralsWithBonus=$hasMoreReferralsWithBonus)"
    }
}
