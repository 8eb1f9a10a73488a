/*
 * Cell item wrapping a referral description. count() returns its layout id, the common info card
 * layout.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.referrals.detail.model.ReferralDescription

class ReferralDetailCommonInfoItem(
  val description: ReferralDescription
) : CellItem {
  override fun count(): Int = layoutId
  val layoutId: Int = R.layout.cell_referral_detail_common_info_card
}
