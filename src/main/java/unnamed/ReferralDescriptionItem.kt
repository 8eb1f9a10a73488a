/*
 * List cell for a referral detail that carries a description and an optional button, tied to the
 * referral description card layout.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.referrals.detail.model.ReferralButtonModel
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDescription

class ReferralDescriptionItem(
    val description: ReferralDescription,
    val button: ReferralButtonModel?
) : Countable {
    /**
     * count() returns the layout resource id, not a number of items.
     */
    override fun count(): Int = layoutId
    val layoutId: Int = R.layout.cell_referral_detail_description_card
}
