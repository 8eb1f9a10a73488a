/*
 * Defines three referral actions, each a data class carrying the same detail model, so a when over
 * them can cover every case.
 */
package unnamed

import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel

internal sealed class ReferralAction: ErrorBodyConverter2() {
	abstract val model: ReferralDetailModel

	data class Booking(override val model: ReferralDetailModel): ReferralAction()
	data class Call(override val model: ReferralDetailModel): ReferralAction()
	data class OpenAddress(override val model: ReferralDetailModel): ReferralAction()
}
