/*
 * Card state for a referrals list, where count() returns the card's layout resource id and
 * provideValue() returns a fixed key.
 */
package unnamed

import ru.avapeter.selfservice.R

data class DashboardReferralsCardCell(
	val referrals: List<ReferralByDoctorCell>,
	val showMoreButton: Boolean,
	val showBonusHint: Boolean,
	val referralsCountDone: Int = 0
) : ValueProvider<Any> {
	/**
	 * Data class equality and hashCode use only the constructor values, so layoutId and cellKey
	 * are ignored.
	 */
	val layoutId = R.layout.cell_dashboard_referrals_card
	override fun count(): Int = layoutId
	val cellKey = "dashboard_referrals"

	override fun provideValue(): Any {
		return cellKey
	}
}
