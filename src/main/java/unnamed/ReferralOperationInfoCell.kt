/*
 * List cell wrapping a referral detail model for the operation-info layout.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDetailModel

class ReferralOperationInfoCell(
    val model: ReferralDetailModel
) : Countable {
    val layoutId = R.layout.cell_referral_operation_info

    /**
     * Returns the layout resource id, not an item count.
     */
    override fun count(): Int {
        return layoutId
    }
}
