/*
 * Referral cell item that gives its layout through count and a key through provideValue.
 */
package unnamed

import ru.avapeter.selfservice.R
import ru.syrivel.lk.domain.referrals.list.model.ReferralModel

class ReferralCellItem(
    val referral: ReferralModel,
    val date: String,
    val isLast: Boolean
) : ValueProvider<String> {

    val layoutRes = R.layout.cell_referral_item_in_card

    override fun count(): Int = layoutRes

    /**
     * Joins id, title, done flag and isLast with no separator; id 12, title X, done true and last
     * false give 12Xtruefalse.
     */
    val itemKey = referral.referralId.toString() + referral.title + referral.isDone + isLast

    override fun provideValue(): String = itemKey

}
